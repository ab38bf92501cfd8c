/*
 * Binds the inflated view to a data-binding object and gets a view model whose class comes from
 * the subclass's second type argument. It then routes the view model's two LiveData streams to the
 * UI: messages become toasts and loader configs show or dismiss the activity's loading dialog.
 * Binding and view model are assigned before BaseFragment's hooks run, so onViewReady and the
 * later hooks can use them.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import dialog.DialogConfig
import viewmodel.PremiumViewModel
import java.lang.reflect.ParameterizedType
import app.util.ViewUtils

abstract class ViewModelFragment<T : ViewDataBinding, V : PremiumViewModel> : BaseFragment() {

    lateinit var dataBinding: T
    lateinit var viewModel: V

    fun getBinding(): T = dataBinding

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Any failure here closes the fragment through ViewUtils.popFragment. It also returns early, so
            // BaseFragment's onViewReady, layout and display hooks never run.
            dataBinding = DataBindingUtil.bind<T>(view)!!
            dataBinding.lifecycleOwner = this
            // The view model class is the second type argument of the concrete subclass
            val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<V>
            viewModel = ViewModelProvider(this).get(clazz)
        } catch (e: Exception) {
            ViewUtils.popFragment(this)
            return
        }

        // Runs after the assignments so onViewReady, onAfterLayout and onViewDisplayed see a ready
        // binding and view model.
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops both observers when the view is destroyed.
        viewModel.messageState.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(obj: Any) {
                // An Int is taken as a string resource id, and any other value is shown through
                // toString().
                if (obj is Int) {
                    showToastRes(obj)
                } else {
                    showToastText(obj.toString())
                }
            }
        })

        viewModel.loaderState.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(obj: Any) {
                // loaderState must emit DialogConfig values, or this cast throws.
                obj as DialogConfig
                if (shouldHandleState(obj)) {
                    if (obj.showLoader) {
                        (activity as? BaseActivity)?.showLoading(obj.cancelable, obj.dismissOnBack)
                    } else {
                        (activity as? BaseActivity)?.dismissLoading()
                    }
                }
            }
        })
    }

    override fun onVisible() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * True only when both lateinit fields were assigned; a failed setup leaves at least the view
     * model unset.
     */
    val viewModelInitialized get() = this::viewModel.isInitialized && this::dataBinding.isInitialized

    /**
     * Returning false makes the loader observer ignore that config.
     */
    open fun shouldHandleState(config: DialogConfig): Boolean {
        return true
    }
}
