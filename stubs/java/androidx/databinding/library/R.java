// Stand-in for the data-binding library's R (androidx.databinding, not served): its one id, the tag key of a root's binding, is declared in the app's res like every merged library id.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.ixbevia.video.wallpapers.R.id.dataBinding;
    }
}
