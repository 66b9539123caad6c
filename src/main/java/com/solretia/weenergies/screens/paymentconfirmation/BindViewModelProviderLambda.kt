package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.utils.wrapFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class BindViewModelProviderLambda(
  private val owner: FragmentActivity,
  private val factory: ((DKodeinAware) -> ViewModelProvider.Factory)?
) :
  Function1<NoArgBindingKodein<*>, ViewModel> {
  /**
   * ViewModelProvider returns one shared instance per activity.
   */
  override operator fun invoke(provider: NoArgBindingKodein<*>): ViewModel = provider.wrapFactory(factory)
    .let {
      // Falls back to the activity's default factory when none is wrapped
      ViewModelProvider(owner, it ?: owner.defaultViewModelProviderFactory)
        .get(PaymentConfirmationViewModel::class)
    }

}
