/*
 * Resolves the OverviewDisconnectionsDialogViewModel scoped to an activity, given a Kodein binding
 * context. It prefers a factory derived from the supplied one through wrapFactory. If that yields
 * null, it uses the activity's default factory.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogViewModel
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * A null factory is allowed.
 */
private class OverviewDisconnectionsDialogViewModelProvider internal constructor(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> ViewModel)?
) : (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): ViewModel {
        // The elvis operator falls back to the activity's default ViewModelProvider factory
        // whenever wrapFactory returns null.
        val factory = wrapFactory(bindingKodein, factory) ?: owner.defaultViewModelProviderFactory
        // Scoping to the owner means the activity's ViewModelStore holds the instance.
        return ViewModelProvider(owner, factory).get(OverviewDisconnectionsDialogViewModel::class)
    }
}
