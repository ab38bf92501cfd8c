/*
 * Shows one image, previews it under a lock-screen mock-up and sets it as wallpaper. The image
 * comes from the uri argument that newInstance stores; with none given and none shown yet, it
 * comes from the system picker, whose answer returns through onActivityResult. Both routes end in
 * showImage, which keeps the uri that setWallpaper reads. The option chosen in the set-wallpaper
 * dialog picks a WallpaperTarget, and the work then runs in an RxJava chain whose disposable the
 * view model holds.
 */
package app.ui.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common.AppContext;
import app.core.device.DeviceCheck.WallpaperTarget;
import app.databinding2.ImageDetailFragmentBinding;
import app.dialog.SetWallpaperDialog;

import com.bumptech.glide.Glide;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import app.util.ViewUtils;

/**
 * The editor: shows a picked image (the "uri" argument, else the system's image picker), previews
 * it under the lock screen and sets it as the wallpaper. The screen itself is {@link EditorTarget}.
 */
public abstract class EditorFragment<T extends ImageDetailFragmentBinding, V extends EditorViewModel> extends HiltBaseFragment<T, V> {
    public static final String ARG_URI = "uri";
    /**
     * Request code of the picker; onActivityResult acts only on results that carry it.
     */
    public static final int PICK_IMAGE = 105;

    /**
     * Null until showImage runs; while it is null, setWallpaper returns at once and onViewReady
     * may open the picker.
     */
    public Uri imageUri;

    /** The editor on the image; a null uri lets the user pick one. */
    public static EditorFragment<?, ?> newInstance(Uri uri) {
        // Always the concrete EditorTarget, since this class is abstract; a null uri is still
        // stored and reads back as null.
        EditorTarget fragment = new EditorTarget();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_URI, uri);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_editor;
    }

    @Override
    public void onViewReady(View view) {
        ImageDetailFragmentBinding binding = getBinding();
        binding.backButton.setOnClickListener(v -> handleBackPress());
        ViewUtils.setGone(binding.previewLayout, true);
        binding.previewCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // The mock-up is inflated on the first check only; later checks reuse it and just
                // refresh the clock.
                if (binding.previewLayout.getChildCount() == 0) {
                    LayoutInflater.from(getContext()).inflate(R.layout.preview_layout_lock_screen, binding.previewLayout, true);
                }
                // the lock screen's clock, as the detail's preview shows it
                long now = System.currentTimeMillis();
                ((TextView) binding.previewLayout.findViewById(R.id.previewHour)).setText(DateFormat.format(AppContext.getHourFormat(), now));
                ((TextView) binding.previewLayout.findViewById(R.id.previewDate)).setText(DateFormat.format("E, dd MMM", now));
            }
            ViewUtils.setGone(binding.previewLayout, !checked);
        });
        binding.setWallpaperButton.setOnClickListener(v -> SetWallpaperDialog.Companion.show(SetWallpaperDialog.companion,
                getParentFragmentManager(), getString(R.string.set_wallpaper), null, option -> {
                    // Any option other than LOCK or BOTH, unknown values included, means HOME.
                    setWallpaper(option == SetWallpaperDialog.LOCK ? WallpaperTarget.LOCK
                            : option == SetWallpaperDialog.BOTH ? WallpaperTarget.BOTH : WallpaperTarget.HOME);
                    return Unit.INSTANCE;
                }, 4));
        Uri uri = getArguments() == null ? null : getArguments().getParcelable(ARG_URI);
        if (uri != null) {
            showImage(uri);
        } else if (imageUri == null) {
            // Skipped when an image is already held, so rebuilding the view of the same fragment
            // after a pick does not reopen the picker.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or an answer without a uri, leaves the screen as it was.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            showImage(data.getData());
        }
    }

    public void showImage(Uri uri) {
        imageUri = uri;
        Glide.with(this).load(uri).into(getBinding().imageViewFull);
    }

    /** Sets the shown image on the target screens off the main thread, with the loader on meanwhile. */
    public void setWallpaper(WallpaperTarget target) {
        if (imageUri == null) {
            return;
        }
        EditorViewModel viewModel = getViewModel();
        // WallpaperFromUriFunction runs on the io scheduler and its result is handled on the main
        // thread. ProgressConsumer runs on subscribe, and EditorCompleteRunnable runs after
        // success, error or disposal. The disposable joins the view model's disposables.
        viewModel.disposables.add(Single.just(imageUri).map(new WallpaperFromUriFunction<Uri, Boolean>(target))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ProgressConsumer<>(viewModel)).doFinally(new EditorCompleteRunnable(viewModel))
                .subscribe(new WallpaperResultConsumer<>(viewModel, target), new WallpaperErrorConsumer<>(viewModel)));
    }
}
