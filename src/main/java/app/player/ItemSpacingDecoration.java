/*
 * Gives each RecyclerView item spacing pixels of offset on its top and right edges, leaving the
 * left and bottom at zero. For example, with spacing 8 every item is pushed 8 px down from the
 * item above it and 8 px away from the item to its right.
 */
package app.player;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
  public int spacing;

  public ItemSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  public int getSpacing() {
    return spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    setOffsets(outRect, view, parent, state);
  }

  public void setOffsets(Rect outRect,
                View view,
                RecyclerView parent,
                RecyclerView.State state) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
    // Only top and right are set, so the first column gets no left inset and the last row no
    // bottom inset.
    outRect.top = spacing;
    outRect.right = spacing;
  }

}
