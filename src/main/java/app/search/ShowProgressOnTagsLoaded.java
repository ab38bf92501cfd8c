/*
 * Runs when the hashtag list arrives. It turns off the progress bar's indeterminate mode, clears
 * its indeterminate drawable and passes true to setGone for it. The list is only null-checked, so
 * an empty list has the same effect as a full one.
 */
package app.search;

import android.widget.ProgressBar;

import com.ixbevia.video.wallpapers.data.model.HashTags;

import java.util.List;

import app.util.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowProgressOnTagsLoaded extends Lambda<Unit> implements
    Function1<List<? extends HashTags>, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(List<? extends HashTags> it) {
    Intrinsics.checkNotNullParameter(it, "it");
    ProgressBar progressBar = this.fragment.getDataBinding().progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
    progressBar.setIndeterminate(false);
    progressBar = this.fragment.getDataBinding().progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
    // With the drawable set to null, any later indeterminate use of this bar needs a new drawable
    // before it draws anything.
    progressBar.setIndeterminateDrawable(null);
    progressBar = this.fragment.getDataBinding().progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
    ViewUtils.setGone(progressBar, true);
    return Unit.INSTANCE;
  }

  public ShowProgressOnTagsLoaded(SearchFragment searchFragment) {
    super(1);
    this.fragment = searchFragment;
  }
}
