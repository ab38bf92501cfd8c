/*
 * Base view model holding Rx subscriptions and two LiveData channels. loaderState carries
 * DialogConfig values that show or hide a loader, and messageState carries messages. Every show
 * helper goes through showLoader$default and every hide helper through stopLoading, which keep
 * isLoading in step with the posted state. Subscriptions added to disposables are disposed in
 * onCleared.
 */
package viewmodel;

import dialog.ProgressDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class PremiumViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written with postValue, so callers may be on any thread; if several posts land before the
     * main thread runs, observers see only the latest.
     */
    public final MutableLiveData<ProgressDialogFragment.DialogConfig> loaderState = new MutableLiveData<>();

    public final MutableLiveData<Object> messageState = new MutableLiveData<>();
    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    public final long ONE_DAY_MILLIS = 86400000L;
    public boolean isLoading;

    /**
     * Bit 0 of mask forces cancelable to false and bit 1 forces dismissOnBack to false; marker is
     * ignored. Example: mask 3 shows a loader with both flags false.
     */
    public static void showLoader$default(PremiumViewModel viewModel, boolean cancelable, boolean dismissOnBack, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cancelable = false;
        }
        if ((mask & 2) != 0) {
            dismissOnBack = false;
        }
        viewModel.isLoading = true;
        viewModel.loaderState.postValue(new ProgressDialogFragment.DialogConfig(true, cancelable, dismissOnBack));
    }

    @Override
    public void onCleared() {
        disposeAll();
    }

    /** The body of onCleared: drops every subscription. */
    public void disposeAll() {
        // A disposed composite stays disposed, so any later add disposes its subscription at once.
        this.disposables.dispose();
    }

    public void stopLoading() {
        this.isLoading = false;
        this.loaderState.postValue(new ProgressDialogFragment.DialogConfig(false, false, false));
    }

    public final void postMessage(Object message) {
        Intrinsics.checkNotNullParameter(message, "any");
        this.messageState.postValue(message);
    }

    // The loader and message calls under the other names their callers use.
    public static void showLoading$default(PremiumViewModel viewModel, boolean cancelable, boolean dismissOnBack, int mask, Object marker) {
        showLoader$default(viewModel, cancelable, dismissOnBack, mask, marker);
    }

    public static void setProgress(PremiumViewModel viewModel, boolean cancelable, boolean dismissOnBack, int mask, Object marker) {
        showLoader$default(viewModel, cancelable, dismissOnBack, mask, marker);
    }

    /** ListWallpaperViewModel.loadWallpapers with its default: bit 0 of mask loads a next page (initial false). */
    public static void loadWallpapers$default(PremiumViewModel viewModel, boolean initial, boolean silent, int mask, Object marker) {
        ((com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel) viewModel).loadWallpapers((mask & 1) == 0 && initial, silent);
    }

    public void showLoading(boolean cancelable) {
        // Mask 2 fixes dismissOnBack to false.
        showLoader$default(this, cancelable, false, 2, null);
    }

    /** A dialog placeholder blocks touches and back; otherwise either dismisses it. */
    public void showPlaceHolder(boolean isDialog) {
        showLoader$default(this, !isDialog, !isDialog, 0, null);
    }

    public void dismissLoading() {
        stopLoading();
    }

    public void hideLoading() {
        stopLoading();
    }

    public void hideProgress() {
        stopLoading();
    }

    public void finishLoading() {
        stopLoading();
    }

    public void showMessage(int resId) {
        // The id is boxed to an Integer and posted as the message.
        postMessage(resId);
    }
}
