package app.collection;

import android.widget.ProgressBar;

import com.ixbevia.video.wallpapers.data.model.CategoryModel;

import app.databinding2.ListScreenBaseBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import t.z.t_2;

/**
 * Data callback on the adapter. It ignores the list contents and only passes progressBar with true
 * to t_2.k0.
 */
public final class HideProgressAction extends Lambda<Unit> implements Function1<List<? extends CategoryModel>, Unit> {
   public final CollectionFragment fragment;

 @Override
 public Unit invoke(List<? extends CategoryModel> list) {
   ProgressBar progressBar = fragment.getBinding().progressBar;
  t_2.k0(progressBar, true);
  return Unit.INSTANCE;
 }

 public HideProgressAction(CollectionFragment fragment) {
  // Lambda arity 1, matching Function1.
  super(1);
  this.fragment = fragment;
 }
}
