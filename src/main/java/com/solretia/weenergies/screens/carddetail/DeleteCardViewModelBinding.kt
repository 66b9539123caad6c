/*
 * Resolves DeleteCardViewModel from the delete subpackage for a Kodein no-argument binding. A
 * ViewModelProvider over the owner activity creates or returns the model, so its store is the
 * activity's.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.utils.wrapFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class DeleteCardViewModelBinding(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> ViewModel)?
): ((NoArgBindingKodein<*>) -> com.solretia.weenergies.screens.carddetail.delete.DeleteCardViewModel) {
    override fun invoke(bindViewModel: NoArgBindingKodein<*>): com.solretia.weenergies.screens.carddetail.delete.DeleteCardViewModel {
        // The optional factory lambda goes through wrapFactory first. A null result falls back to
        // the activity's default factory, so a provider can always be built.
        val factory = bindViewModel.wrapFactory(this.factory) ?: owner.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(owner, factory)
        return viewModelProvider.get(com.solretia.weenergies.screens.carddetail.delete.DeleteCardViewModel::class)
    }
}
