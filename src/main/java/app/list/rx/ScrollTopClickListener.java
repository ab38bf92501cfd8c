/*
 * Click listener for the scroll-to-top button: it smooth-scrolls the grid back to position 0
 * through the RecyclerView's CustomGridLayoutManager.
 */
package app.list.rx;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractListFragmentBinding;
import com.ixbevia.video.wallpapers.ui.custom.CustomGridLayoutManager;

public final class ScrollTopClickListener implements View.OnClickListener {
  public final ListWallpaperFragment fragment;

  public ScrollTopClickListener(ListWallpaperFragment listWallpaperFragment) {
    this.fragment = listWallpaperFragment;
  }

  @Override
  public final void onClick(View view) {
    CustomGridLayoutManager customGridLayoutManager = (CustomGridLayoutManager) this.fragment.getBinding().recyclerView.getLayoutManager();
    // The layout manager is null once onDestroyView has detached it, and then a click does
    // nothing.
    if (customGridLayoutManager != null) {
      RecyclerView recyclerView = this.fragment.getBinding().recyclerView;
      customGridLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
    }
  }
}
