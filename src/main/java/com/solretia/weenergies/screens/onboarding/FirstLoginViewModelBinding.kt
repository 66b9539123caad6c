package com.solretia.weenergies.screens.onboarding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginViewModel
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Resolves through the activity's ViewModelProvider, so every caller on that activity shares one
 * instance.
 */
@Suppress("PrivatePropertyName")
internal class FirstLoginViewModelBinding(
    private val owner: FragmentActivity,
    private val factory: (DKodeinAware.() -> ViewModelProvider.Factory)?
) : (NoArgBindingKodein) -> ViewModel {
    /**
     * Throws on the cast unless the provider is DKodeinAware.
     */
    override fun invoke(provider: NoArgBindingKodein): ViewModel {
        // Falls back to the activity's default factory when no custom one is available
        val vmf = (provider as DKodeinAware).wrapFactory(factory) ?: owner.defaultViewModelProviderFactory
        // The factory is used only if the store lacks this class.
        return ViewModelProvider(owner, vmf)[FirstLoginViewModel::class]
    }
}
