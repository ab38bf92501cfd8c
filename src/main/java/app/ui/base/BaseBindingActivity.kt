/*
 * Adds data binding and a ViewModel to BaseActivity. It binds the rootView that
 * BaseActivity.onCreate inflated, and takes the ViewModel class from the second type argument of
 * the direct generic superclass. It then observes the ViewModel's loader state to show or dismiss
 * the loading dialog, and its message state to show toasts.
 */
package app.ui.base

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dialog.ProgressDialogFragment
import viewmodel.PremiumViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<T : ViewDataBinding, V : PremiumViewModel> : BaseActivity() {

    lateinit var binding: T
    lateinit var viewModel: V

    /**
     * True only after onCreate has set both fields. It stays false when onCreate finished the
     * activity early.
     */
    fun isInitialized(): Boolean {
        return ::binding.isInitialized && ::viewModel.isInitialized
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first because it sets rootView, which the binding uses.
        super.onCreate(savedInstanceState)
        try {
            binding = DataBindingUtil.bind<T>(rootView)!!
            binding.lifecycleOwner = this

            // This works only when the concrete class extends this class directly with concrete
            // type arguments. For example, X : BaseBindingActivity<XBinding, XViewModel> yields
            // XViewModel at index 1. A deeper subclass fails the ParameterizedType cast.
            val type = (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[1]
            val viewModelClass = type as Class<V>

            viewModel = ViewModelProvider(this).get(viewModelClass)
        } catch (e: Exception) {
            finish()
            return
        }

        // Subscribe
        viewModel.loaderState.observe(this) {
            (it as ProgressDialogFragment.DialogConfig).apply {
                // DialogConfig carries showLoader, cancelable and dismissOnBack straight through
                // to showLoading.
                if (showLoader) {
                    showLoading(cancelable, dismissOnBack)
                } else {
                    dismissLoading()
                }
            }
        }
        viewModel.messageState.observe(this) {
            // An Int is treated as a string resource id. Anything else is shown through toString.
            if (it is Int) {
                showToast(it)
            } else {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.unbind()
        }
        super.onDestroy()
    }

}
