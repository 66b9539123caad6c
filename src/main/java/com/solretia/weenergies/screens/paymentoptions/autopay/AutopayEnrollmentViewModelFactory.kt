/*
 * Builds an AutopayEnrollmentViewModel from seven dependencies resolved from the Kodein container.
 * Compared with the account-selection factory, it adds a TransactionDataStore and a DateProvider.
 * Each Instance call pairs a TypeReference subclass wrapped in TT with a null tag, so each type
 * resolves to its untagged binding. Its TypeRef1 classes are separate from the TypeRef2 classes
 * the account-selection factory uses, though both capture the same types.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object AutopayEnrollmentViewModelFactory : (DKodeinAware) -> AutopayEnrollmentViewModel {
  /**
   * Lookups run in the constructor's parameter order, analytics first and the loading spinner
   * last. If any lookup throws, no view model is built.
   */
  override fun invoke(kodeinAware: DKodeinAware): AutopayEnrollmentViewModel {
          val analyticsReporter: AnalyticsReporter =
              kodeinAware.dkodein.Instance(TT(AnalyticsReporterTypeRef1()), null)
          val accountsDataStore: AccountsDataStore =
              kodeinAware.dkodein.Instance(TT(AccountsDataStoreTypeRef1()), null)
          val paymentMethodsDataStore: PaymentMethodsDataStore =
              kodeinAware.dkodein.Instance(TT(PaymentMethodsDataStoreTypeRef1()), null)
          val paymentOptionsDataStore: PaymentOptionsDataStore =
              kodeinAware.dkodein.Instance(TT(PaymentOptionsDataStoreTypeRef1()), null)
          val transactionDataStore: TransactionDataStore =
              kodeinAware.dkodein.Instance(TT(TransactionDataStoreTypeRef1()), null)
          val dateProvider: DateProvider = kodeinAware.dkodein.Instance(TT(DateProviderTypeRef1()), null)
          val loadingSpinnerViewModel: LoadingSpinnerViewModel =
              kodeinAware.dkodein.Instance(TT(LoadingSpinnerViewModelTypeRef1()), null)
          // Arguments are passed by position in the same order they were resolved. Reordering
          // either list without the other would hand a dependency to the wrong parameter wherever
          // the types line up.
          return AutopayEnrollmentViewModel(analyticsReporter, accountsDataStore, paymentMethodsDataStore,
              paymentOptionsDataStore, transactionDataStore, dateProvider, loadingSpinnerViewModel)
  }
}
