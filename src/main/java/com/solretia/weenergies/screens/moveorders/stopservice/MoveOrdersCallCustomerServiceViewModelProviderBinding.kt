/*
 * Resolves the MoveOrdersCallCustomerServiceViewModel through an AndroidX ViewModelProvider scoped
 * to the given activity, so repeated lookups while that activity's ViewModelStore lives return the
 * same instance. The optional creator function is passed to wrapFactory together with the
 * binding's Kodein context, and a non-null result becomes the provider's factory.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class MoveOrdersCallCustomerServiceViewModelProviderBinding(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> MoveOrdersCallCustomerServiceViewModel)?
) : (NoArgBindingKodein<*>) -> ViewModel {

    override fun invoke(di: NoArgBindingKodein<*>): ViewModel {
        val providerFactory = di.wrapFactory(factory)

        // Without a wrapped factory the activity's default factory is used
        return ViewModelProvider(
            owner,
            providerFactory ?: owner.defaultViewModelProviderFactory
        ).get(MoveOrdersCallCustomerServiceViewModel::class.java)
    }


}
