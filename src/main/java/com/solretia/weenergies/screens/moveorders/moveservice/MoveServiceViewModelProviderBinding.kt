/*
 * Kodein provider binding that fetches MoveServiceViewModel from an AndroidX ViewModelProvider
 * tied to the owning activity, so repeated lookups share one stored instance.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

internal class MoveServiceViewModelProviderBinding(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> MoveServiceViewModel)?
) : (NoArgBindingKodein<*>) -> ViewModel {

    override fun invoke(provider: NoArgBindingKodein<*>): ViewModel {
        // A null from wrapFactory falls back to the activity's default factory.
        val viewModelProvider = ViewModelProvider(
            owner,
            provider.wrapFactory(factory) ?: owner.defaultViewModelProviderFactory
        )
        // The class key selects the stored view model; the factory runs only when none exists yet
        // for this owner.
        return viewModelProvider[MoveServiceViewModel::class.java]
    }
}
