package app.collection;

import android.widget.ProgressBar;

import com.ixbevia.video.wallpapers.data.model.CategoryModel;

import app.databinding2.ListScreenBaseBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

/**
 * Data callback on the adapter. It ignores the list contents and only passes progressBar with true
 * to ViewUtils.setGone.
 */
public final class HideProgressAction extends Lambda<Unit> implements Function1<List<? extends CategoryModel>, Unit> {
   public final CollectionFragment fragment;

 @Override
 public Unit invoke(List<? extends CategoryModel> list) {
   ProgressBar progressBar = fragment.getBinding().progressBar;
  ViewUtils.setGone(progressBar, true);
  return Unit.INSTANCE;
 }

 public HideProgressAction(CollectionFragment fragment) {
  // Lambda arity 1, matching Function1.
  super(1);
  this.fragment = fragment;
 }
}
