/*
 * Builds LandingViewModel for a Kodein binding: invoke hands the optional factory lambda to the
 * provider's wrapFactory, then requests LandingViewModel through the utils get extension on a
 * ViewModelProvider scoped to owner.
 */
package com.solretia.weenergies.screens.landing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class LandingViewModelFactoryLambda(
    private val owner: FragmentActivity, private val factory: (DKodeinAware.() ->
    ViewModel)?
) : Function1<NoArgBindingKodein<*>, ViewModel> {
    override fun invoke(provider: NoArgBindingKodein<*>): ViewModel {
        // Falls back to the activity's default factory when no wrapped factory is available
        val wrapped = provider.wrapFactory(factory)
        // Because the provider is scoped to owner, repeated calls for the same activity reuse the
        // view model kept in its ViewModelStore.
        return ViewModelProvider(
            owner, wrapped ?: owner.defaultViewModelProviderFactory
        ).get(
            LandingViewModel::class
        )
    }
}
