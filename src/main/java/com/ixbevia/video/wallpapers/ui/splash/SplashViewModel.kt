/*
 * Loads the app configuration and signals when the splash screen may move on. fetchConfig picks a
 * country, either from RemoteUrlEmitter or from the already known country name, then fetches the
 * config URL through the repository and parses the response into a ConfigModel. A parsed model
 * with commonInfo is also stored encrypted under CONFIG_DATA_APP; one without it is replaced by a
 * Firebase-sourced model. On error the stored copy is used. With no stored copy, the first failure
 * retries and later ones apply an empty CommonInfo. applyConfig publishes the info and posts
 * readyLiveData no sooner than two seconds after the view model was created.
 */
package com.ixbevia.video.wallpapers.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.config.RemoteConfig
import app.model.ApiConstants.WallpaperRequests
import app.network.ConnectivityUtils
import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import app.splash.ConfigModelMapper
import app.splash.ConfigUrlResolver
import app.splash.FirebaseConfigEmitter
import app.splash.RemoteUrlEmitter
import app.splash.SplashDelayCoroutine
import com.ixbevia.video.wallpapers.data.model.CommonInfo
import com.ixbevia.video.wallpapers.data.model.ConfigModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.util.ViewUtils
import viewmodel.PremiumViewModel
import java.util.Locale

class SplashViewModel
constructor(@JvmField val api: WallpaperRepository,
    @JvmField val storage: SettingsStore) : PremiumViewModel() {

  @JvmField
  val readyLiveData = MutableLiveData<Boolean>(false)
  var nameSavedLiveData: MutableLiveData<Boolean> = MutableLiveData()
  // Set in init. applyConfig measures the two-second minimum splash time from this value.
  private var startTimeMillis: Long = 0
  // Counts failures that found no stored config. It is never reset, so only the first such failure
  // triggers a retry.
  private var retryCount = 0

  val savedCountry: String?
    get() {
      return storage.getCountry()
    }

  /** The name the user entered on the first run. */
  val savedName: String?
    get() = storage.getUsername()

  init {
    // True only when a non-empty name is already stored.
    nameSavedLiveData.value = !savedName.isNullOrEmpty()
    startTimeMillis = System.currentTimeMillis()
  }

  fun fetchConfig() {
    // isLoading works as an in-flight flag here. It is set before the chain starts and cleared in
    // doFinally, so overlapping calls return at once.
    if (isLoading) return //no need to run any new requests
    isLoading = true
    // Drops any subscriptions left from an earlier run before the new chain is added.
    disposables.clear()

    // When the country is still the default, RemoteUrlEmitter supplies it; otherwise the known
    // country name is used directly.
    val request = if (RemoteConfig.countryName == RemoteConfig.defaultCountry) {
      Single.create(RemoteUrlEmitter(this))
    } else {
      Single.just(RemoteConfig.countryName)
    }

    disposables.add(request
        .flatMap(Function {
          // The country is recorded in RemoteConfig before the config URL is requested.
          RemoteConfig.updateCountryName(it)

          api.fetchBaseUrl(WallpaperRequests.configUrl)
              .flatMap(ConfigUrlResolver(this, it))
        })
        .flatMap(Function { res ->
          // Parse config model
          val data = ConfigModel.newInstance(res)
          // A model without commonInfo counts as unusable, so it is neither cached nor applied.
          if (data.commonInfo != null) {
            // Save this config to local preference vault
            storage.putEncryptedValue("CONFIG_DATA_APP", res)
            return@Function Single.just(data)
          } else {
            return@Function Single.create(FirebaseConfigEmitter(this)).map(ConfigModelMapper(this))
          }
        })
        .doFinally { isLoading = false }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { res -> applyConfig(res) },
            Consumer<Throwable> {
              // Errors for which ViewUtils.isException returns false take no branch: nothing is
              // applied and readyLiveData stays false.
              if (ViewUtils.isException(it)) {
                val data = storage.getObject("CONFIG_DATA_APP", ConfigModel::class)

                if (data == null) {
                  // Trace: the first failure with no cache has retryCount 0, so it retries and
                  // leaves the count at 1. The next such failure applies an empty CommonInfo.
                  if (retryCount > 0) {
                    val model = ConfigModel().apply { commonInfo = CommonInfo() }
                    applyConfig(model)
                  } else {
                    // Cleared by hand because doFinally runs on the io thread and may not have run
                    // yet. Otherwise the guard in fetchConfig would stop the retry.
                    isLoading = false
                    fetchConfig()
                    AnalyticsTracker.logEvent(AnalyticsTracker.EventType.LoadedConfigFailed)
                  }
                  retryCount++
                } else {
                  applyConfig(data)
                }
              }
            }))
  }

  private fun applyConfig(model: ConfigModel) {
    val info = model.commonInfo

    // With no commonInfo or no connection this returns without posting readyLiveData.
    if (info != null && ConnectivityUtils.isConnected()) {
      //Check if we have any wallpaper url
      if (!info.urlDefaultWall.isNullOrEmpty()) {
        // Example: "a,b" sets backupWallUrl to "b". A single entry leaves backupWallUrl unchanged.
        val urls = info.urlDefaultWall!!.split(",")
        if (urls.size > 1) {
          WallpaperRequests.backupWallUrl = urls[1]
        }
      }

      RemoteConfig.updateCommonInfo(info)
      WallpaperRequests.refreshUrls()

      val endTime = System.currentTimeMillis()
      val elapsedTime = endTime - startTimeMillis

      val delay = 2000L
      // Example: 500 ms elapsed hands SplashDelayCoroutine the remaining 1500 ms. 2500 ms elapsed
      // posts true at once.
      if (elapsedTime >= delay) {
        readyLiveData.postValue(true)
      } else {
        viewModelScope.launch { SplashDelayCoroutine(this@SplashViewModel, delay - elapsedTime).run() }
      }
    }
  }

  companion object {

    @JvmStatic
    fun resolveCountryCode(model: SplashViewModel, input: String): String {
      val countryCode = input.trim().toUpperCase()
      if (countryCode.length != 2) {
        //Make a guess regarding the country and set the default
        val lang = Locale.getDefault().language.toLowerCase(Locale.ENGLISH)
        for (loc in RemoteConfig.supportedLocales) {
          // The first supported locale starting with the language wins. With language "en", the
          // entry "en_GB" yields "GB".
          if (loc.startsWith(lang, false)) {
            return loc.replace(lang + "_", "", false)
          }
        }

        return RemoteConfig.defaultCountry
      }
      model.storage.setCountry(countryCode)
      return countryCode
    }
  }

}
