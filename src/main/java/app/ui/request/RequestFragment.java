/*
 * Lets the user type a wallpaper request and send it through RequestSender with the view model;
 * the callback passed along clears the text field. While the view model reports a loader, the
 * progress bar shows and the send button is disabled, so no second send can be tapped meanwhile.
 */
package app.ui.request;

import android.text.Editable;
import android.view.View;

import app.databinding2.RequestFragmentBinding;
import dialog.ProgressDialogFragment;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.request.RequestSender;
import com.ixbevia.video.wallpapers.ui.request.RequestViewModel;

import app.util.ViewUtils;

/** The request screen (also called BrowseFragment): the user writes which wallpaper they want and sends it. */
public final class RequestFragment extends ComponentFragment<RequestFragmentBinding, RequestViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request;
    }

    @Override
    public void onViewReady(View view) {
        RequestFragmentBinding binding = getBinding();
        binding.backButton.setOnClickListener(v -> handleBackPress());
        binding.sendButton.setOnClickListener(v -> {
            Editable text = binding.requestText.getText();
            // Trimming makes a request of spaces only count as empty; three spaces, for example,
            // trim to nothing and are refused.
            String request = text == null ? "" : text.toString().trim();
            // An empty request is not sent; the field says what is missing.
            binding.requestInput.setError(request.isEmpty() ? getString(R.string.request_empty) : null);
            if (!request.isEmpty()) {
                RequestSender.sendRequest(getViewModel(), request, () -> binding.requestText.setText(""));
            }
        });
    }

    @Override
    public boolean shouldHandleState(ProgressDialogFragment.DialogConfig config) {
        ViewUtils.setGone(getBinding().progressBar, !config.showLoader);
        getBinding().sendButton.setEnabled(!config.showLoader);
        return false;
    }
}
