package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import e.a.a.a.a.fragment.FragmentNavigator
import e.a.a.a.a.fragment.FragmentStackNavigator
import app.ui.base.BaseActivity
import com.ixbevia.video.wallpapers.ui.main.MainActivity
import app.network.ConnectivityUtils
import app.util.ViewUtils

abstract class BaseFragment : Fragment() {

    private var rootView: View? = null
    private lateinit var mNavigation: FragmentStackNavigator

    /**
     * Null until onCreate assigns mNavigation.
     */
    val navigation: FragmentNavigator?
        get() = if (this::mNavigation.isInitialized) mNavigation else null

    /** The navigation under the name the category screen uses. */
    fun getNavigator(): FragmentNavigator? = navigation

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    fun hideKeyboard() {
        (activity as? BaseActivity)?.currentFocus?.let {
            // Only an EditText with focus makes the keyboard hide and the view lose focus.
            if (it is EditText) {
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
                it.clearFocus()
            }
        }
    }

    /**
     * Pops this fragment's own stack first, then asks the parent fragment's navigator,
     * otherwise closes this fragment.
     */
    open fun handleBackPress(): Boolean {
        // Order matters: this fragment's child stack first, then the parent's navigator, then
        // ViewUtils.popFragment.
        synchronized(this) {
            val ownNavigation = navigation
            if (ownNavigation != null && ViewUtils.pop(ownNavigation)) {
                return true
            } else if (parentFragment is BaseFragment) {
                val parent = parentFragment as BaseFragment
                parent.navigation?.let { navigator ->
                    if (navigator.popFragment(this, false)) {
                        return true
                    }
                }
            }
            return ViewUtils.popFragment(this)
        }
    }

    /**
     * Nếu fragment nằm bên trong MainActivity
     * Thì có thể gọi hàm này để thiết lập màu cho StatusBar
     */
    fun setStatusBarAppearance(light: Boolean, translucent: Boolean = true) {
        (activity as? MainActivity)?.window?.let {
            ViewUtils.setStatusBar(it, light, translucent)
        }
    }

    /**
     * Every delayed callback of this fragment runs through this handler, so onPause can cancel
     * them all at once.
     */
    private val handler = Handler()
    @JvmField var delayMillis = 800L
    @JvmField
    var delayScheduled = false

    override fun onPause() {
        // Pending onAfterLayout, onViewDisplayed and onDelayedRun posts are dropped. Pausing
        // within 800 ms of view creation means onViewDisplayed never runs for that view.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Runs once, 200 ms after the fragment first becomes visible in the menu with a view.
     */
    open fun onDelayedRun() {
    }

    /**
     * Called from onResume.
     */
    open fun onVisible() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // delayScheduled is never reset, so this is scheduled at most once per instance. Calls
        // made before the view exists are ignored.
        if (view != null && menuVisible && !delayScheduled) {
            delayScheduled = true
            postDelayed({ onDelayedRun() }, 200)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the first layout, so views have no size yet.
        onViewReady(view)
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // One-shot listener. Posting lets onAfterLayout run after the layout pass
                // finishes, when sizes are known.
                view.removeOnLayoutChangeListener(this)
                handler.post { onAfterLayout() }
            }
        })
        handler.postDelayed({ onViewDisplayed() }, delayMillis)
    }

    /**
     * Method này được gọi ngay sau khi fragment được tạo view.
     *
     * ========================== View không có kích thước ở bước này.
     * =========================== View không có kích thước ở bước này.
     * =========================== View không có kích thước ở bước này.
     *
     * Dùng để thiết lập các thuộc tính của view như màu sắc, background, nội dung của view.
     * Cũng dùng để khởi tạo adapter cho recycler view.
     */
    open fun onViewReady(view: View) {
    }

    /**
     * Method này được gọi sau khi onViewReady để chuẩn bị cho việc thiết lập các dữ liệu hiển thị ở View.
     * Lúc này, các view đều đã có được kích thước của mình**
     */
    open fun onAfterLayout() {
    }

    /**
     * Method được delay sau onViewReady để bắt đầu gọi dữ liệu ban đầu.
     */
    open fun onViewDisplayed() {
    }

    open fun onFirstShow() {
    }

    /**
     * Returns true when there is no network connection, after letting the activity report it.
     */
    fun ensureNetwork(): Boolean {
        if (!ConnectivityUtils.isConnected()) {
            (activity as? BaseActivity)?.showNetworkError()
            return true
        }
        return false
    }

    fun postDelayed(run: () -> Unit, duration: Long) {
        handler.postDelayed(FunctionRunnable(run), duration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNavigation = FragmentStackNavigator(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A clickable, focusable root consumes touches, so they do not reach views behind this
        // fragment.
        rootView = inflater.inflate(getLayoutId(), container, false)
        rootView?.also {
            it.isClickable = true
            it.isFocusable = true
        }
        return rootView
    }

    fun addScrollListener(recyclerView: RecyclerView) {
        // Throws if the host activity is not a MainActivity.
        val activity = activity as MainActivity?
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activity?.apply {
                        // The pending idle action is replaced. It fires after 1000 ms if the list
                        // can still scroll down, and at once at the bottom.
                        val delayDuration = if (recyclerView.canScrollVertically(1)) 1000L else 0L
                        this.removeAction(this.idleAction)
                        postAction(this.idleAction, delayDuration)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reports true when content scrolls down.
                activity?.onContentScrolled(dy > 0)
            }
        })
    }

    open fun showToastRes(resId: Int) {
        activity?.run { Toast.makeText(this, resId, Toast.LENGTH_SHORT).show() }
    }

    fun showToastText(str: String) {
        activity?.run { Toast.makeText(this, str, Toast.LENGTH_SHORT).show() }
    }
}
