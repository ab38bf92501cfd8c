/*
 * Builds the first-run screen where the user enters a name, and hands configuration loading to
 * SplashViewModel. onCreate renders the name hint in italics, fills the welcome text, attaches
 * NameSubmitListener and NameInputWatcher, and sets a one-hour minimum fetch interval for Firebase
 * Remote Config. It then observes the view model's name-saved flag, its ready flag and
 * connectivity, each through a SplashObserver given its own index (0, 1 or 2). onStart and
 * onDialogDismissed both call fetchConfig. The companion's static members expose the view groups
 * and the move to MainActivity.
 */
package com.ixbevia.video.wallpapers.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.databinding2.NameInputBaseBinding
import app.network.ConnectivityObserver
import app.splash.BaseInjectActivity
import app.splash.NameInputWatcher
import app.splash.NameSubmitListener
import unnamed.SplashObserver

class SplashActivity : BaseInjectActivity<NameInputBaseBinding, SplashViewModel>() {
  @JvmField
  var layoutRes: Int = R.layout.activity_splash

  override fun getLayoutId() = layoutRes

  /** The screen's binding, under the type the caller names. */
  @Suppress("UNCHECKED_CAST")
  fun <B : ViewDataBinding> binding(): B = binding as B

  fun getDataBinding(): NameInputBaseBinding = binding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is a static flag. It is set on every onCreate and never cleared in this class, so it
    // outlives the activity instance.
    activityCreated = true
    // The current hint is wrapped in <i> tags and parsed back into italic text. editText!! throws
    // if nameInput holds no edit text.
    binding<NameInputBaseBinding>().nameInput.editText!!.hint =
        Html.fromHtml("<i>${binding<NameInputBaseBinding>().nameInput.editText!!.hint}</i>")
    // The app name fills the first placeholder of welcome_message.
    binding<NameInputBaseBinding>().introText.text =
        String.format(getString(R.string.welcome_message), getString(R.string.app_name))

    binding<NameInputBaseBinding>().btnProceed.setOnClickListener(NameSubmitListener(this))
    binding<NameInputBaseBinding>().nameInputText.addTextChangedListener(
        NameInputWatcher(this)
    )

    // 3600 seconds means cached Remote Config values count as fresh for one hour. The Task
    // returned by setConfigSettingsAsync is not awaited.
    FirebaseRemoteConfig.getInstance().apply {
      FirebaseRemoteConfigSettings.Builder()
          .setMinimumFetchIntervalInSeconds(3600L)
          .build()
          .let { setConfigSettingsAsync(it) }
    }
    viewModel.run {
      nameSavedLiveData.observe(this@SplashActivity, SplashObserver(this@SplashActivity, 0))
      readyLiveData.observe(this@SplashActivity, SplashObserver(this@SplashActivity, 1))
    }

    ConnectivityObserver().observe(this, SplashObserver(this@SplashActivity, 2))
  }

  override fun onStart() {
    super.onStart()
    // This runs each time the screen becomes visible. The view model's isLoading guard drops calls
    // made while a fetch is running.
    viewModel.fetchConfig()
  }

  companion object {
    @JvmField
    var activityCreated = false

    @JvmStatic
    fun getEntryViews(activity: SplashActivity): List<View> {
      return activity.run {
        listOf(
            binding<NameInputBaseBinding>().appIcon,
            binding<NameInputBaseBinding>().appName,
            binding<NameInputBaseBinding>().nameInputTitle,
            binding<NameInputBaseBinding>().nameInput,
            binding<NameInputBaseBinding>().btnProceed,
            binding<NameInputBaseBinding>().nextIcon
        )
      }
    }

    @JvmStatic
    fun getProgressViews(activity: SplashActivity): List<View> {
      return activity.run {
        listOf(
            binding<NameInputBaseBinding>().progressBar,
            binding<NameInputBaseBinding>().userWelcomeText,
            binding<NameInputBaseBinding>().introText
        )
      }
    }

    @JvmStatic
    fun openMainActivity(activity: SplashActivity) {
      Intent(activity, MainActivity::class.java).apply {
        // Extras from the intent that opened this screen are passed on to MainActivity. finish
        // then takes this screen off the back stack.
        activity.intent.extras?.run { putExtras(this) }
        activity.startActivity(this)
        activity.finish()
      }
    }
  }

  override fun onDialogDismissed() {
    // Starts another config fetch once a dialog closes.
    viewModel.fetchConfig()
  }
}
