/*
 * Ties the playlist screen to its view model. The view model's playlist adapter fills a two-column
 * grid, loading its images through Glide bound to this fragment. A loading LiveData shows or hides
 * the progress bar, and the auto-change switch starts from the stored flag and sends clicks back
 * to the view model. loadPlaylist is called last, once the observer is in place.
 */
package com.ixbevia.video.wallpapers.ui.playlist;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding2.PlaylistFragmentBinding;
import app.ui.request.ComponentFragment;

import com.bumptech.glide.Glide;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.custom.CustomSwitch;

import app.util.ViewUtils;

/** The playlist: the downloaded wallpapers the auto change walks through, and its switch. */
public final class PlaylistFragment extends ComponentFragment<PlaylistFragmentBinding, PlaylistViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist;
    }

    @Override
    public void onViewReady(View view) {
        PlaylistFragmentBinding binding = getBinding();
        PlaylistViewModel viewModel = getViewModel();
        binding.backButton.setOnClickListener(v -> handleBackPress());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewModel.getPlaylistContent().setRequestManager(Glide.with(this));
        binding.recyclerView.setAdapter(viewModel.getPlaylistContent());
        CustomSwitch autoChange = binding.autoChangeSwitch;
        autoChange.setSwitched(viewModel.getStorage().isKeyOnAutoChange());
        // The switch ignores its own toggle: a click sets the new state here.
        autoChange.setOnClickListener(v -> {
            // isChecked still holds the state from before this click, so its negation is the new
            // state, shown first and then passed on.
            boolean enabled = !autoChange.isChecked();
            autoChange.setSwitched(enabled);
            viewModel.setAutoChange(enabled);
        });
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> ViewUtils.setGone(binding.progressBar, !loading));
        viewModel.loadPlaylist();
    }
}
