/*
 * Resolves the SetPaymentAmountViewModel scoped to an activity, given a Kodein binding context.
 * The factory comes from wrapFactory applied to the optional supplied one, or else from the
 * activity's default.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

private class SetPaymentAmountViewModelProvider internal constructor(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> ViewModel)?
) : (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): ViewModel {
        // If wrapFactory returns null, the activity's default ViewModelProvider factory is used
        // instead.
        val factory = wrapFactory(bindingKodein, factory) ?: owner.defaultViewModelProviderFactory
        // The owner's ViewModelStore holds the resulting instance.
        return ViewModelProvider(owner, factory).get(SetPaymentAmountViewModel::class)
    }
}
