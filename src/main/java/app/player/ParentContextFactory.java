/*
 * Builds a new ContentDataSource from the held ViewGroup's context on each request, so ExoPlayer
 * can read content URIs; ExoPlayVideo.loadUrl uses it when useParentContext is true.
 */
package app.player;

import android.view.ViewGroup;

import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Creates data sources from the parent view's context.
 */
public final class ParentContextFactory implements DataSource.Factory {
    private final ViewGroup parent;

    public ParentContextFactory(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public final DataSource createDataSource() {
        return new ContentDataSource(parent.getContext());
    }
}
