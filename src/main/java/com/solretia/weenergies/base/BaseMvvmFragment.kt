/*
 * Base fragment that ties Rx subscriptions and LiveData observation to the fragment's view
 * lifecycle, and chains its view model's refresh to the hosting activity's. All subscriptions go
 * into one CompositeDisposable that onDestroyView clears, so safeSubscribe and the refresh
 * registration made in onViewCreated last only as long as the current view. bindViewModel lets a
 * Kodein module bind a ViewModel type whose instances come from this fragment's ViewModelStore.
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
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import timber.log.Timber

/**
 * A Fragment whose subscriptions are cleared with its view and whose `viewModel` can refresh along with the parent activity's
 */
abstract class BaseMvvmFragment : BaseFragment(), LiveDataOwner {
    /**
     * Uses the view's lifecycle, so reading it before onCreateView or after onDestroyView throws.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    open val viewModel: BaseViewModel<*>? = null
    protected val disposables = CompositeDisposable()
    protected open val refreshesWithParent = true

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so a recreated view can subscribe
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (refreshesWithParent) {
            // on refresh, also refresh all sub view models
            val parentViewModel = (requireActivity() as? BaseMvvmActivity<*>)?.viewModel
            val subViewModel = viewModel

            // Skips registration when the fragment reuses the activity's own view model instance.
            if (parentViewModel != null && subViewModel != null && parentViewModel != subViewModel) {
                disposables += parentViewModel.refresher.addDisposableAction { subViewModel.refresh() }
            }

            Timber.d("Registering ${javaClass.simpleName} to refresh when ${requireActivity().javaClass.simpleName} refreshes")
        }
    }

    /**
     * Overload of subscribe method that auto cancels when view destroys
     */
    fun <T> Observable<T>.safeSubscribe(onNext: (T) -> Unit) {
        disposables += this.subscribe { onNext(it) }
    }

    /**
     * Extend Kodein.Builder so a view model scoped to this fragment can be bound
     */
    inline fun <reified T: ViewModel> Kodein.Builder.bindViewModel(
        tag: Any? = null,
        overrides: Boolean? = null,
        noinline factory: (DKodeinAware.() -> T)? = null
    ) {
        // The factory is built per lookup and falls back to the fragment's default factory when
        // wrapFactory yields null.
        val factoryProvider = { di: DKodeinAware ->
            di.wrapFactory(factory) ?: defaultViewModelProviderFactory
        }

        Bind<T>(TT(object : TypeReference<T>() {}), tag, overrides).with(
            Provider(contextType, TT(object : TypeReference<T>() {})) {
                // Keyed on this fragment's ViewModelStore, so repeated lookups return the same
                // instance, which survives configuration changes.
                ViewModelProvider(this@BaseMvvmFragment, factoryProvider(this)).get(T::class.java)
            }
        )
    }
}
