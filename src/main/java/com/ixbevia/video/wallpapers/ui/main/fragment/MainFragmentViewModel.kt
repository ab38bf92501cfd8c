package com.ixbevia.video.wallpapers.ui.main.fragment

import androidx.lifecycle.MutableLiveData
import app.ads.nativead.WallpaperAdapter
import app.list.rx.ScreenType
import app.model.ApiConstants
import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import viewmodel.PremiumViewModel

class MainFragmentViewModel(
    apiClient: WallpaperRepository,
    localStorage: SettingsStore,
    database: AppDatabase
) : PremiumViewModel() {

    private val api = apiClient
    private val storage = localStorage

    /** The feed's category: null for every wallpaper, or the video category for the live ones. */
    var category: String? = null

    /** The next page to ask for. */
    var page = 1

    /** False while a pull to refresh runs. */
    val refreshing = MutableLiveData<Boolean>(false)

    /** The feed's grid: reaching its end asks for the next page. */
    val adapter = WallpaperAdapter(ScreenType.MAIN, object : WallpaperAdapter.VideoVisibleListener {
        override fun onVideoVisible(model: WallpaperModel) {
        }

        override fun onLoadMore() {
            load(false)
        }
    })

    /** Asks for the first page again ([initial]) or for the next one, for the user's gender. */
    fun load(initial: Boolean) {
        if (initial) page = 1
        disposables.add(api.fetchWallpapers(ApiConstants.buildRequest(page.toString(), storage.gender, category))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { refreshing.value = false }
            .subscribe({ response ->
                if (initial) adapter.replaceItems(response.data) else adapter.appendItems(response.data)
                page++
                adapter.setLoadMoreEnabled(response.hasNext)
            }, {
                adapter.clearLoadingFooter()
                postMessage(R.string.msg_toast_connect_network)
            }))
    }


    /**
     * Disposes subscriptions held by the inherited container when the view model is discarded.
     */
    override fun onCleared() {
        disposables.dispose()
    }

}
