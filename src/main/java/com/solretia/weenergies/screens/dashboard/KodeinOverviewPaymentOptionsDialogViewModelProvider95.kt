/*
 * Adapts a Kodein no-argument binding into an AndroidX ViewModelProvider lookup of
 * OverviewPaymentOptionsDialogViewModel, scoped to the activity passed at construction.
 */
package com.solretia.weenergies.screens.dashboard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.screens.overview.OverviewPaymentOptionsDialogViewModel
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Resolves the view model from the activity, falling back to its default factory when no factory is injected.
 */
class KodeinOverviewPaymentOptionsDialogViewModelProvider0_95(
    private val owner: FragmentActivity,
    private val factoryFn: ((DKodeinAware) -> ViewModelProvider.Factory)?
) : (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(ctx: NoArgBindingKodein<*>): ViewModel {
        // wrapFactory pairs the binding context with the optional factoryFn, and a null result
        // makes the next line use the activity's default factory instead.
        val injectFactory = wrapFactory(ctx, factoryFn)
        // Keying the provider to owner puts the view model in the activity's ViewModelStore, so
        // this dialog's view model outlives the dialog itself.
        val vmProvider = ViewModelProvider(owner, injectFactory ?: owner.defaultViewModelProviderFactory)
        // The utils get extension accepts a KClass, and the result is returned as ViewModel to fit
        // the binding signature.
        return vmProvider.get(OverviewPaymentOptionsDialogViewModel::class)
    }
}
