/*
 * Supplies MoveOrdersCallCustomerServiceViewModel to a Kodein binding by asking an AndroidX
 * ViewModelProvider built on the owner activity, so the instance lives in that activity's
 * ViewModelStore rather than being constructed directly by Kodein.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class MoveOrdersCallCustomerServiceViewModelProvider(
        val owner: FragmentActivity,
        val factory: ((DKodeinAware) -> ViewModelProvider.Factory)?
) : (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): ViewModel {
        // wrapFactory combines the binding's kodein with the optional factory lambda; when it
        // returns null, for example when no factory lambda was supplied, the elvis operator falls
        // back to the activity's default ViewModelProvider factory.
        return ViewModelProvider(
                owner,
                wrapFactory(
                        kodein,
                        factory
                )
                        ?: owner.defaultViewModelProviderFactory
        )
                .get(MoveOrdersCallCustomerServiceViewModel::class)
    }
}
