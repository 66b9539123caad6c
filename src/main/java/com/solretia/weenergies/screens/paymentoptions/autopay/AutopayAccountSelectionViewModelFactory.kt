/*
 * Builds an AutopayAccountSelectionViewModel by resolving its five dependencies from the Kodein
 * container and passing them to its constructor. Each lookup wraps a TypeReference subclass in TT,
 * so the full generic type survives erasure. The null tag asks for the untagged binding of each
 * type.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object AutopayAccountSelectionViewModelFactory : (DKodeinAware) -> AutopayAccountSelectionViewModel {
  /**
   * Dependencies are resolved one after another in the constructor's parameter order. If any
   * lookup throws, construction stops before a view model exists.
   */
  override fun invoke(kodeinAware: DKodeinAware): AutopayAccountSelectionViewModel {
          val accountsDataStore: AccountsDataStore =
              kodeinAware.dkodein.Instance(TT(AccountsDataStoreTypeRef2()), null)
          val paymentOptionsDataStore: PaymentOptionsDataStore =
              kodeinAware.dkodein.Instance(TT(PaymentOptionsDataStoreTypeRef2()), null)
          val paymentMethodsDataStore: PaymentMethodsDataStore =
              kodeinAware.dkodein.Instance(TT(PaymentMethodsDataStoreTypeRef2()), null)
          val loadingSpinnerViewModel: LoadingSpinnerViewModel =
              kodeinAware.dkodein.Instance(TT(LoadingSpinnerViewModelTypeRef2()), null)
          val analyticsReporter: AnalyticsReporter =
              kodeinAware.dkodein.Instance(TT(AnalyticsReporterTypeRef2()), null)
          // The last constructor argument is fixed to false for every view model this factory
          // builds.
          return AutopayAccountSelectionViewModel(accountsDataStore, paymentOptionsDataStore,
              paymentMethodsDataStore, loadingSpinnerViewModel, analyticsReporter, false)
  }
}
