/*
 * Kodein binding function that gets a MakePaymentViewModel scoped to the given FragmentActivity
 * through ViewModelProvider, using the optional factory when it is supplied.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class ViewModelBindingProvider(
  private val owner: FragmentActivity,
  private val factory: ((DKodeinAware) -> ViewModel)?
) : (NoArgBindingKodein<*>) -> ViewModel {
  override fun invoke(provider: NoArgBindingKodein<*>): ViewModel {
    // If wrapFactory returns null, the activity's default factory builds the instance instead, and
    // the KClass-based get call is the imported utils extension.
    return ViewModelProvider(owner, wrapFactory(provider, factory) ?: owner.defaultViewModelProviderFactory)
        .get(MakePaymentViewModel::class)
  }
}
