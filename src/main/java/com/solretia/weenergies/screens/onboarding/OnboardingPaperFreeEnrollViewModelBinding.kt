/*
 * Supplies OnboardingPaperFreeEnrollViewModel to Kodein through Android's ViewModelProvider, so
 * the instance is kept in the owning activity's ViewModelStore instead of being built fresh for
 * each lookup.
 */
package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeEnrollViewModel
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("PrivatePropertyName")
internal class OnboardingPaperFreeEnrollViewModelBinding(
    private val owner: FragmentActivity,
    private val factory: (DKodeinAware.() -> ViewModelProvider.Factory)?
) : (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(provider: NoArgBindingKodein<*>): ViewModel {
        // Falls back to the activity's default factory when no custom one is available
        val vmf = provider.wrapFactory(factory) ?: owner.defaultViewModelProviderFactory
        // ViewModelProvider returns an instance already in owner's store and asks vmf to create
        // one only when none exists, so repeated calls for one activity share it.
        return ViewModelProvider(owner, vmf)[OnboardingPaperFreeEnrollViewModel::class.java]
    }
}
