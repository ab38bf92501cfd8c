/*
 * Base activity for screens. onCreate builds a fragment stack navigator gated by isSafeToShow,
 * inflates getLayoutId into rootView and passes it to init. It also registers an error listener
 * keyed by the class name and schedules onReady on the main handler. A shared loading dialog is
 * tracked by isLoading, and a network dialog by isDialogShowing. Both stay quiet while the
 * activity is finishing, destroyed or, for the network dialog, not resumed. Back presses go first
 * to the top fragment, then to the navigator pop, then to getCurrentFragment, and only then to app
 * exit.
 */
package app.ui.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ConfirmDialog
import e.a.a.a.a.fragment.FragmentNavigator
import e.a.a.a.a.fragment.FragmentStackNavigator
import dialog.ProgressDialogFragment
import app.ui.fragment.BaseFragment
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.ErrorResponse
import core.events.ErrorTracker
import core.utils.TouchUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import app.util.ViewUtils

abstract class BaseActivity : AppCompatActivity(), FragmentNavigator.Host {
    /**
     * Main-looper handler for every post in this class. onDestroy clears all of its callbacks and
     * messages with removeCallbacksAndMessages(null).
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Read only at the end of onCreate, after init, so a value set in init still delays onReady.
     * The default is 600 ms.
     */
    var delayMillis = 600L
    /**
     * Pairs showLoading with dismissLoading. A second showLoading while this is true does nothing,
     * and dismissLoading does nothing while it is false.
     */
    var isLoading = false

    /**
     * Set true in onResume and false in onPause. Java callers see the getter as isActivityResumed.
     */
    @get:JvmName("isActivityResumed")
    var isResumed = false


    /**
     * Assigned at the start of onCreate. getNavigation throws UninitializedPropertyAccessException
     * if it is called before then.
     */
    private lateinit var navigation: FragmentStackNavigator

    override fun getNavigation(): FragmentNavigator {
        return navigation
    }

    /**
     * Read by onCreate and finish to pick the slide-in and slide-out animations.
     */
    open var animateTransitions = true
    /**
     * One dialog instance, reused while it exists. It is created lazily in showLoading and cleared
     * by dismissLoading and onDestroy.
     */
    private var loadingDialog: ProgressDialogFragment? = null

    abstract fun getLayoutId(): Int
    open fun init(rootView: View) {
    }

    lateinit var rootView: View

    open fun isSafeToShow(): Boolean {
        return true
    }

    /**
     * Returns without posting once the activity is finishing or destroyed. Actions already queued
     * are removed in onDestroy.
     */
    fun postIfAlive(action: () -> Unit) {
        if (isFinishing || isDestroyed) {
            return
        }
        handler.post(action)
    }

    fun postDelayedIfAlive(runnable: Runnable, delay: Long) {
        if (isFinishing || isDestroyed) {
            return
        }
        handler.postDelayed(runnable, delay)
    }

    fun removeCallbackSafely(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }


    /**
     * Tags in the back stack that match no fragment, or a fragment that is not a BaseFragment, are
     * skipped.
     */
    open fun refreshFragments() {
        navigation.backStack.forEach {
            (supportFragmentManager.findFragmentByTag(it) as? BaseFragment)?.onFirstShow()
        }
    }

    @Synchronized
    fun showLoading(cancelOnTouchOutside: Boolean, shouldHandleBackPress: Boolean) {
        synchronized("ProgressDialog") {
            if (isFinishing || isLoading || isDestroyed) {
                return
            }

            // isLoading is set before the dialog is shown. If show throws, the exception goes to
            // Crashlytics and isLoading stays true, so a later dismissLoading still runs.
            isLoading = true
            try {
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialogFragment()
                }

                loadingDialog?.let {
                    // The isAdded check keeps the same fragment instance from being shown twice.
                    // The dialog is tagged with the ProgressDialogFragment class name.
                    if (!it.isAdded) {
                        it.cancelOnTouchOutside = cancelOnTouchOutside
                        it.shouldHandleBackPress = shouldHandleBackPress
                        it.show(supportFragmentManager, ProgressDialogFragment::class.java.name)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun dismissLoading() {
        if (isFinishing || !isLoading || isDestroyed) {
            return
        }

        // isLoading is cleared before dismiss is tried. If dismiss throws, one retry is posted to
        // the next main-loop pass, and only if the activity is still alive.
        isLoading = false
        try {
            loadingDialog?.dismiss()
            loadingDialog = null
        } catch (e: Exception) {
            postIfAlive {
                try {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Stops a second network dialog from stacking. Both dialog callbacks reset it.
     */
    private var isDialogShowing = false

    fun showNetworkDialog(msg: String? = null) {
        // With a null msg, the default connect-network string is shown.
        if (isFinishing || isDestroyed || !isResumed) return
        if (isDialogShowing) return

        isDialogShowing = true
        ConfirmDialog.show(
            supportFragmentManager,
            msg ?: getString(R.string.msg_toast_connect_network),
            { isDialogShowing = false; if (!isFinishing) onDialogDismissed() },
            {
                isDialogShowing = false
                if (!isFinishing) {
                    // The wireless settings screen is tried first, then the general settings
                    // screen. The toast appears only when both startIfResolvable calls return false.
                    if (!startIfResolvable(
                            this,
                            Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        ) && !startIfResolvable(this, Intent(Settings.ACTION_SETTINGS))
                    ) {
                        Toast.makeText(this, "Cannot open settings", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }

    fun showNetworkError() = showNetworkDialog()

    /** Starts the intent when an activity answers it; false when none does. */
    private fun startIfResolvable(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    fun showToast(@StringRes messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
    }

    open fun onReady() {
    }

    open fun shouldExitApp(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        TouchUtils.onDispatchTouch(ev, currentFocus)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The navigator is created before super.onCreate, so it already exists during anything
     * super.onCreate triggers. Its lambda reads isSafeToShow each time it is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        navigation = FragmentStackNavigator(supportFragmentManager) { isSafeToShow() }

        window?.let {
            ViewUtils.setStatusBar(it, true, false)
        }
        super.onCreate(savedInstanceState)

        if (animateTransitions)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The layout is inflated with no parent and becomes the content view. init receives this
        // same rootView.
        rootView = getLayoutInflater().inflate(getLayoutId(), null)
        setContentView(rootView)
        init(rootView)
        rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself on the first layout change, so it runs only once.
                rootView.removeOnLayoutChangeListener(this)
                postIfAlive { }
            }
        })

        // Registered under the class name and unregistered in onDestroy with the same key. Only
        // code -1 while offline leads to a network dialog, and other codes do nothing.
        ErrorTracker.register(javaClass.name, ErrorResponse::class) {
            if (isFinishing || isDestroyed || !isResumed) return@register
            when (it.code) {
                -1 -> {
                    it.cause?.message.orEmpty().lowercase(Locale.ENGLISH)
                    if (!it.isOnline) {
                        showNetworkDialog(getString(R.string.msg_toast_connect_network))
                    }
                }

                else -> {
                    if (isFinishing) {
                        return@register
                    }
                }
            }
        }

        // onReady runs 600 ms after onCreate by default, and never runs if onDestroy clears the
        // handler first.
        handler.postDelayed({ onReady() }, delayMillis)
    }

    override fun onDestroy() {
        loadingDialog = null
        // Unregistering and clearing the handler happen before super.onDestroy, so no error
        // callback or posted action reaches a destroyed activity through these paths.
        ErrorTracker.unregister(javaClass.name)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    open fun onDialogDismissed() {

    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    fun showKeyboard(et: View? = null) {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without an argument, the focused view is used, but only if it is an EditText. If there
        // is none, the keyboard is toggled instead of shown for a view.
        val view = et ?: this@BaseActivity.currentFocus as? EditText

        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
    }

    override fun finish() {
        if (animateTransitions)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        super.finish()
    }


    open fun getCurrentFragment(): BaseFragment? {
        return null
    }


    override fun onBackPressed() {
        val tag = navigation.peekTag()
        if (tag != null) {
            val fragment = navigation.find(BaseFragment::class, tag) as? BaseFragment
            if (fragment != null) {
                fragment.handleBackPress()
                return
            }
        }

        // A true result from ViewUtils.pop consumes the press. Otherwise getCurrentFragment gets a
        // turn, and only when it does not return true does shouldExitApp decide on AppExit.exit().
        if (!ViewUtils.pop(navigation, null, null, false, 7, null)) {
            if (getCurrentFragment()?.handleBackPress() == true) {
                return
            }
        } else return
        // exit app
        if (shouldExitApp()) {
            AppExit.exit()
        }
    }
}
