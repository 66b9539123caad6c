/*
 * Supplies an AutopayAccountSelectionViewModel scoped to a FragmentActivity as a Kodein binding
 * body; the given factory builds it only when the activity's store holds none yet.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

private class BindViewModelProvider5(
    private val owner: FragmentActivity,
    private val factory: (DKodeinAware) -> ViewModel
) : (NoArgBindingKodein<*>) -> ViewModel {

    override fun invoke(bindViewModel: NoArgBindingKodein<*>): ViewModel {
        // Uses the activity's default factory whenever wrapFactory returns null.
        val androidFactory = bindViewModel.wrapFactory(factory)
            ?: owner.defaultViewModelProviderFactory
        return ViewModelProvider(owner, androidFactory).get(AutopayAccountSelectionViewModel::class.java)
    }

}
