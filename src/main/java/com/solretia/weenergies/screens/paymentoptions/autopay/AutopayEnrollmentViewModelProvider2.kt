/*
 * Supplies an AutopayEnrollmentViewModel scoped to the given FragmentActivity, so repeated
 * requests from that activity share one instance.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class AutopayEnrollmentViewModelProvider2(private val owner: FragmentActivity,
                                          private val factory: (DKodeinAware.() -> AutopayEnrollmentViewModel)?) :
    (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): ViewModel {
        // When wrapFactory yields null, the activity's default view model factory is used instead.
        val wrappedFactory = bindingKodein.wrapFactory(factory) ?: owner.defaultViewModelProviderFactory
        // get returns the instance already held by the activity for this class, so the factory
        // runs only on the first request.
        return ViewModelProvider(owner, wrappedFactory).get(AutopayEnrollmentViewModel::class.java)
    }
}
