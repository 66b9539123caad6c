/*
 * Gets ManageServiceViewModel through an AndroidX ViewModelProvider scoped to the given activity,
 * so repeated calls for the same activity get the instance already held in its ViewModelStore. The
 * Kodein binding context and the optional factory are combined by wrapFactory before the provider
 * is built.
 */
package com.solretia.weenergies.screens.moveorders.manage

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * factory may be null, and it is passed to wrapFactory together with the Kodein binding context of
 * each call.
 */
class ManageServiceViewModelProvider(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> ViewModel)?
) : (NoArgBindingKodein<*>) -> ViewModel {

    // Falls back to the activity's default factory when no Kodein-backed factory is available
    override fun invoke(ctx: NoArgBindingKodein<*>): ViewModel
        = ViewModelProvider(owner, wrapFactory(ctx, factory) ?: owner.defaultViewModelProviderFactory)
        .get(ManageServiceViewModel::class)
}
