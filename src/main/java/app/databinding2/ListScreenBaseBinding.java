/*
 * Holds the views of a list screen inside a root FrameLayout: a status bar, a title, a recycler
 * view and a progress bar. The root layout is kept here in the base class, so the subclass
 * declares no field of its own for it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.ui.custom.StatusBarView;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final FrameLayout rootLayout;

  public final StatusBarView statusBar;

  public final TextView titleText;

  public ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, FrameLayout rootLayout,
      StatusBarView statusBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.statusBar = statusBar;
    this.titleText = titleText;
  }
}
