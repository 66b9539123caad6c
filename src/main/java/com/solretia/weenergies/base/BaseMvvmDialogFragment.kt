/*
 * Base for dialog fragments backed by a view model. Rx subscriptions made through safeSubscribe or
 * the host refresh link go into one CompositeDisposable that is cleared when the view is
 * destroyed. bindViewModel registers Kodein bindings that resolve view models scoped to this
 * fragment.
 */
package com.solretia.weenergies.base

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.utils.livedata.LiveDataOwner
import com.solretia.weenergies.utils.wrapFactory

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.bindings.Provider
import org.kodein.di.generic.bind
import org.kodein.di.generic

abstract class BaseMvvmDialogFragment : BaseLayoutDialogFragment(), LiveDataOwner {
    /**
     * Uses the view's lifecycle, which exists only between onCreateView and onDestroyView.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner
    protected open val viewModel: BaseViewModel<*>? = null
    protected val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // clear() disposes current subscriptions but keeps the container usable, so a re-created
        // view can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the host is not a BaseMvvmActivity or exposes no view model.
        val activity: BaseViewModel<*>? = (requireActivity() as? BaseMvvmActivity<*>)?.viewModel
        val fragment = viewModel
        // Refresh this dialog's view model whenever the host activity's view model refreshes
        if (activity != null && fragment != null && activity != fragment) {
            disposables += activity.refresher.addDisposableAction { fragment.refresh() }
        }
    }

    fun <T> Observable<T>.safeSubscribe(onNext: (T) -> Unit) {
        disposables += subscribe { onNext(it) }
    }

    inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(
        tag: Any? = null, overrides: Boolean? = null, noinline factory: (DKodeinAware.() -> T)? = null
    ) {
        bind<T>(tag, overrides).with(Provider(contextType, generic<T>()) {
            // When wrapFactory returns null, the fragment's default factory is used.
            val provider = wrapFactory(factory) ?: defaultViewModelProviderFactory
            ViewModelProvider(this@BaseMvvmDialogFragment, provider).get(T::class.java)
        })
    }
}
