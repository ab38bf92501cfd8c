package app.player;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.l {
  public int spacing;

  public ItemSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void d(Rect outRect,
                View view,
                RecyclerView parent,
                RecyclerView.x_2 state) {
    n.y.c.j.e(outRect, "outRect");
    n.y.c.j.e(view, "view");
    n.y.c.j.e(parent, "parent");
    n.y.c.j.e(state, "state");
    // Every item gets spacing above and to its right; left and bottom stay 0. For example, spacing
    // 8 gives 8 px top and right.
    outRect.top = spacing;
    outRect.right = spacing;
  }

}
