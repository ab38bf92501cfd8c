/*
 * Shows a text field and sends its content by e-mail, with the app name as the subject. Send and
 * cancel both close the dialog, and showing it is logged to analytics.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import analytics.AnalyticsTracker;

import com.ixbevia.video.wallpapers.R;

import dialog.BaseDialogFragment;

/** Asks what the user would like better and sends the text by e-mail to the contact address. */
public final class FeedbackDialog extends BaseDialogFragment {

    public FeedbackDialog() {
        // Set in the constructor, so every instance closes on a touch outside it.
        cancelOnTouchOutside = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    public void onDialogViewCreated(View view) {
        AnalyticsTracker.logEvent(AnalyticsTracker.EventType.ShowDialogFeedback);
        EditText text = view.findViewById(R.id.feedbackText);
        view.findViewById(R.id.feedbackSendButton).setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto: URI is answered only by mail apps.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    .putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            try {
                startActivity(mail);
            } catch (ActivityNotFoundException ignored) {
                // No mail app: the text cannot be sent.
            }
            // Dismisses whether or not a mail app was found.
            dismiss();
        });
        view.findViewById(R.id.feedbackCancelButton).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is 85% of the screen width, for example 918 px on a 1080 px screen, and as
        // tall as its content.
        setDialogSize((int) (getResources().getDisplayMetrics().widthPixels * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
