/*
 * Supplies StartServiceViewModel to a Kodein binding through an AndroidX ViewModelProvider built
 * on the owner activity, so the instance is held in that activity's ViewModelStore rather than
 * being created directly by Kodein.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class StartServiceViewModelProvider(val owner: FragmentActivity, val factory: ((DKodeinAware) -> ViewModelProvider.Factory)?) : (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(kodein: NoArgBindingKodein<*>): ViewModel {
        // The provider uses the factory that wrapFactory derives from kodein and the optional
        // lambda, or the activity's default factory when that result is null.
        return ViewModelProvider(
                owner,
                wrapFactory(
                        kodein,
                        factory
                )
                        ?: owner.defaultViewModelProviderFactory
        )
                .get(StartServiceViewModel::class)
    }
}
