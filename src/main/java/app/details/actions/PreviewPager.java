/*
 * Builds a full-size view pager holding two fixed preview pages for the given context. The
 * constructor creates the pager with touch turned off, makes it fill its parent, attaches a
 * PreviewAdapter with its enabled flag cleared and adds items 0 and 1. The adapter uses each
 * item's position as its view type, so page 0 inflates the lock screen preview layout and page 1
 * the plain preview layout. Pages carry no data to bind.
 */
package app.details.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.BaseViewPager;

import app.ui.gridadapter.PagerAdapterBase;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPager {
    public final Context context;

    public BaseViewPager viewPager;

    public PreviewAdapter adapter;

    public PreviewPager(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        viewPager = new BaseViewPager(this.context);
        BaseViewPager viewPager2 = viewPager;
        viewPager2.setTouched(false);
        adapter = new PreviewAdapter();
        BaseViewPager viewPager3 = viewPager;
        if (viewPager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
        viewPager3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PreviewAdapter previewAdapter = adapter;
        if (previewAdapter != null) {
            previewAdapter.enabled = false;
            BaseViewPager viewPager4 = viewPager;
            if (viewPager4 != null) {
                viewPager4.setAdapter(adapter);
                PreviewAdapter previewAdapter2 = adapter;
                if (previewAdapter2 != null) {
                    // Items 0 and 1 become view types through getItemType, so their order sets the
                    // page order, with the lock screen first.
                    previewAdapter2.addItems(new Integer[]{0, 1});
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Adapter whose item values are never read; the layout depends only on position.
     */
    public static final class PreviewAdapter extends PagerAdapterBase<Integer, PagerAdapterBase.PageViewHolder> {
        @Override    public PageViewHolder createViewHolder(ViewGroup container, int viewType) {
            Intrinsics.checkNotNullParameter(container, "container");
            // Type 0 gives the lock screen preview; every other type, here only 1, gives the plain
            // preview layout.
            int layout = viewType == 0 ? R.layout.preview_layout_lock_screen : R.layout.layout_preview;
            // Inflated with attachToRoot false, leaving the pager to add the view itself.
            View view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026ate(id, container, false)");
            return new PageViewHolder(view);
        }

        @Override    public int getItemType(int position) {
            // The position is the view type, so each page gets its own type.
            return position;
        }

        @Override    public void bindViewHolder(PageViewHolder holder, int position) {
            // Nothing to bind: the inflated layouts are shown as they are.
            Intrinsics.checkNotNullParameter(holder, "holder");
        }
    }
}
