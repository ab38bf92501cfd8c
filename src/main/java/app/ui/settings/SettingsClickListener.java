/*
 * One listener class serves three settings buttons, chosen by index. Index 0 opens the policy
 * screen and logs an event, 1 opens a chooser for an email to the contact address, and 2 shows the
 * store rating dialog. The owner is held as Object and cast to SettingsFragment at each use, so it
 * must be one.
 */
package app.ui.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixbevia.video.wallpapers.R;

import analytics.AnalyticsTracker;
import app.policy.PolicyFragment;
import app.dialog.RateStoreDialog;
import app.util.ViewUtils;

public final class SettingsClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PolicyFragment policyFragment = new PolicyFragment();
                SettingsFragment fragment = (SettingsFragment) this.owner;
                // The fragment's own tag is passed along with the policy screen.
                ViewUtils.push(fragment, policyFragment, null, fragment.getTag(), false, 0, false, 58);
                AnalyticsTracker.Companion.logEvent(AnalyticsTracker.companion, AnalyticsTracker.EventType.Policy, null, null, 0L, 14);
                break;
            case 1:
                // ACTION_SEND with text/plain lets any app that shares text appear in the chooser,
                // not only mail apps.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{((SettingsFragment) this.owner).getString(R.string.contact_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Send request email");
                intent.putExtra(Intent.EXTRA_TEXT, "Hello, ");
                try {
                    Fragment fragment2 = (SettingsFragment) this.owner;
                    Intent chooser = Intent.createChooser(intent, "Send mail...");
                    // getHost is null once the fragment is detached. The exception thrown then is
                    // caught below, so a detached fragment also shows the no-email-client toast.
                    Object host = fragment2.getHost();
                    if (host != null) {
                        fragment2.startActivity(chooser);
                    } else {
                        throw new IllegalStateException("Fragment " + fragment2 + " not attached to Activity");
                    }
                } catch (Exception unused) {
                    ((SettingsFragment) this.owner).showToastText("There are no email clients installed.");
                }
                // Logged whether or not the chooser opened.
                AnalyticsTracker.Companion.logEvent(AnalyticsTracker.companion, AnalyticsTracker.EventType.SendEmail, null, null, 0L, 14);
                break;
            case 2:
                new RateStoreDialog().show(((SettingsFragment) this.owner).getParentFragmentManager(), RateStoreDialog.class.getName());
                break;
            default:
                // Any index other than 0, 1 or 2 throws a NullPointerException when clicked.
                throw null;
        }
    }

    public SettingsClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final Object owner;
}
