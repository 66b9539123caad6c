/*
 * Kodein provider binding that obtains MoveOrdersCallCustomerServiceViewModel through an AndroidX
 * ViewModelProvider tied to the owning activity. The instance therefore lives in that activity's
 * ViewModelStore, and the optional factory is wrapped by wrapFactory with the binding's Kodein
 * context.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

internal class MoveOrdersCallCustomerServiceViewModelProviderBinding(private val owner: FragmentActivity, private val factory: ((DKodeinAware) -> MoveOrdersCallCustomerServiceViewModel)?) : (NoArgBindingKodein<*>) -> ViewModel {

    override fun invoke(provider: NoArgBindingKodein<*>): ViewModel {
        // A null from wrapFactory falls back to defaultViewModelProviderFactory.
        val viewModelProvider = ViewModelProvider(
                owner,
                provider.wrapFactory(factory) ?: owner.defaultViewModelProviderFactory
        )
        // get() hands back the instance already stored under this class key, so the chosen factory
        // runs only on the first request for this owner.
        return viewModelProvider[MoveOrdersCallCustomerServiceViewModel::class.java]
    }
}
