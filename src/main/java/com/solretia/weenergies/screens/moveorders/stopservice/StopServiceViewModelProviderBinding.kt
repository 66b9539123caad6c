/*
 * Resolves the StopServiceViewModel through an AndroidX ViewModelProvider scoped to the given
 * activity, so lookups while its ViewModelStore lives return the same instance. The optional
 * creator, such as StopServiceViewModelCreator, goes through wrapFactory with the binding's Kodein
 * context, and a non-null result becomes the provider's factory.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class StopServiceViewModelProviderBinding(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> StopServiceViewModel)?
) : (NoArgBindingKodein<*>) -> ViewModel {

    override fun invoke(di: NoArgBindingKodein<*>): ViewModel {
        val providerFactory = di.wrapFactory(factory)

        // Without a wrapped factory the activity's default factory is used
        return ViewModelProvider(
            owner,
            providerFactory ?: owner.defaultViewModelProviderFactory
        ).get(StopServiceViewModel::class.java)
    }


}
