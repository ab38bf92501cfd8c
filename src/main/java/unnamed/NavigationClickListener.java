package unnamed;

import android.view.View;

import app.ui.request.RequestFragment;
import app.video.wallpaper.core.ui.home.HomeFragment;
import app.personalization.PersonalizationFragment;
import app.ui.settings.SettingsFragment;
import app.util.ViewUtils;

/**
 * One listener class serves three navigation buttons. The index picks the fragment to open, and
 * target is the fragment whose host pushes the screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public NavigationClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            ViewUtils.push((androidx.fragment.app.Fragment) target, new RequestFragment(), null, null, false, 0, false, 62);
        } else if (i == 1) {
            ViewUtils.push((androidx.fragment.app.Fragment) target, new PersonalizationFragment(), null, null, false, 0, false, 62);
        } else if (i == 2) {
            ViewUtils.push((androidx.fragment.app.Fragment) target, new SettingsFragment(), null, null, false, 0, false, 62);
        } else {
            // Any other index throws a NullPointerException.
            throw null;
        }
    }
}
