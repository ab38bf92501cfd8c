/*
 * Builds a four-page pager whose pages follow the order of the bottom buttons, so a button's index
 * is its page's index. selectTab switches the page and marks the matching button. startWork then
 * schedules notifications, polls hourly for the origin storage, probes the video storage on an io
 * thread and fetches remote config. The view model holds the subscriptions. Back on the tabs shows
 * a confirm dialog and returns false, leaving the exit to one of its callbacks.
 */
package com.ixbevia.video.wallpapers.ui.main

import android.os.Bundle
import android.view.View
import app.collection.CollectionFragment
import app.databinding2.HomeBaseBinding
import app.dialog.ConfirmDialog
import app.search.SearchFragment
import app.storage.BestStorageTask
import app.storage.ErrorDisposeConsumer
import app.storage.InjectingActivity
import app.storage.OriginStorageConsumer
import app.storage.RemoteConfigListener
import app.storage.RequestMapper
import app.storage.WallpaperSetObserver
import app.store.StoreLauncher
import app.ui.base.AppExit
import app.ui.fragment.BaseFragment
import app.ui.gridadapter.FragmentPagerAdapterImpl
import app.video.wallpaper.core.ui.home.HomeFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixbevia.video.wallpapers.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import suggestion.AppSuggestionFragment
import app.util.ViewUtils
import java.util.concurrent.TimeUnit

/**
 * The main screen: a pager of the home, search, categories and more tabs behind the buttons of the
 * bottom bar. Screens pushed over it are popped by back first; back on the tabs asks to exit. On
 * creation it starts the work of MainViewModel and app/storage.
 */
class MainActivity : InjectingActivity<HomeBaseBinding, MainViewModel>() {

    /** Shows the bottom bar again once a list stops scrolling. */
    @JvmField
    val idleAction = Runnable { ViewUtils.setGone(binding.mainTabLayout, false) }

    /**
     * The layout that the base class inflates into binding.
     */
    override fun getLayoutId() = R.layout.activity_main

    /**
     * Public wrapper over the base class's helper for removing a posted action, such as
     * idleAction.
     */
    fun removeAction(action: Runnable) = removeCallbackSafely(action)

    /**
     * Public wrapper that posts an action after a delay through the base class's helper.
     */
    fun postAction(action: Runnable, delayMillis: Long) = postDelayedIfAlive(action, delayMillis)

    /** A list scrolling down hides the bottom bar; [idleAction] brings it back. */
    fun onContentScrolled(down: Boolean) {
        // Only hides; a scroll up does nothing here.
        if (down) ViewUtils.setGone(binding.mainTabLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isInitialized is false, nothing below runs: neither the tabs nor the background
        // work.
        if (!isInitialized()) return
        // Pages are added in the same order as the buttons below, and that match is what selectTab
        // relies on.
        val adapter = FragmentPagerAdapterImpl(supportFragmentManager)
        adapter.fragments.add(Pair(getString(R.string.home), HomeFragment()))
        adapter.fragments.add(Pair(getString(R.string.search), SearchFragment()))
        adapter.fragments.add(Pair(getString(R.string.collection), CollectionFragment()))
        adapter.fragments.add(Pair(getString(R.string.more), AppSuggestionFragment()))
        binding.viewPager.touched = false
        // With 4 pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // rebuild their fragments.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        // The fourth button, userProfileButton, opens the more tab.
        val buttons = listOf(binding.homeButton, binding.searchButton, binding.collectionButton, binding.userProfileButton)
        buttons.forEachIndexed { index, button ->
            button.setOnClickListener { selectTab(buttons, index) }
        }
        // Starts on home with its button selected.
        selectTab(buttons, 0)
        startWork()
    }

    private fun selectTab(buttons: List<View>, index: Int) {
        // false: the jump is not animated.
        binding.viewPager.setCurrentItem(index, false)
        // Exactly one button is selected at a time.
        buttons.forEachIndexed { i, button -> button.isSelected = i == index }
    }

    /** Notifications, the open count, the origin storage, the fastest video storage and the update prompt. */
    private fun startWork() {
        val model = viewModel
        // The open is counted, and the hashtag notification follows the scenario's next delay.
        model.scheduleNotifications(MainViewModel.calculateNotifyDelay(model.localStorage, true))
        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        model.openAppLiveData.observe(this, WallpaperSetObserver<Any>(this))
        // The poll stops once the origin storage arrives (OriginStorageConsumer) or fails.
        model.disposable = Observable.interval(0, 1, TimeUnit.HOURS)
            .flatMap(RequestMapper(model))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OriginStorageConsumer<Any>(model), ErrorDisposeConsumer<Any>(model))
        // Runs the storage probe once on an io thread. Both callbacks are empty, so neither result
        // nor error is handled here, and the subscription joins model.disposables.
        model.disposables.add(Single.fromCallable(BestStorageTask(model))
            .subscribeOn(Schedulers.io())
            .subscribe({}, {}))
        // fetchAndActivate is asynchronous, so RemoteConfigListener receives the outcome later,
        // together with the activity.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(RemoteConfigListener<Any>(this))
    }

    /** The fragment of the tab that shows: back pops the screen it pushed. */
    override fun getCurrentFragment(): BaseFragment? = (binding.viewPager.adapter as? FragmentPagerAdapterImpl)?.getFragmentAt(binding.viewPager.currentItem)

    /** Back with no screen pushed over the tabs asks before leaving the app. */
    override fun shouldExitApp(): Boolean {
        // No title. One callback does nothing, and the other calls AppExit.exit().
        ConfirmDialog.Companion.show(ConfirmDialog.Companion, supportFragmentManager, null, getString(R.string.exit_message),
            false, null, null, true, { Unit }, { AppExit.exit(); Unit }, 0)
        // false: back alone does not close the activity, and only the dialog's exit callback ends
        // the app.
        return false
    }

    companion object {
        /** Offers the store page of a newer version; a required one offers no "later". */
        @JvmStatic
        fun showUpdateDialog(activity: MainActivity, required: Boolean) {
            // A finishing activity gets no dialog.
            if (activity.isFinishing) return
            // A required update passes false where an optional one passes true, and gives no first
            // callback. The remaining action opens the store page for this app's package.
            ConfirmDialog.Companion.show(ConfirmDialog.Companion, activity.supportFragmentManager,
                activity.getString(R.string.update_title), activity.getString(R.string.update_message), false,
                null, activity.getString(R.string.update), !required,
                if (required) null else { { Unit } }, { StoreLauncher.openStore(activity.packageName); Unit }, 8)
        }
    }
}
