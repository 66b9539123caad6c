/*
 * Builds an AutopayEnrollmentViewModel from seven dependencies, each resolved in argument order
 * from the given DKodeinAware's container with no tag, so the default binding for each type is
 * used.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.DateProvider

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference

object ManageAutopayAccountsActivityViewModelFactory :
    (DKodeinAware) -> AutopayEnrollmentViewModel {
    /**
     * The arguments are positional, so the order of these lookups must follow the constructor's
     * parameter order; six use anonymous TypeReference subclasses to capture the type, while the
     * spinner reuses LoadingSpinnerViewModelTypeReference.
     */
    override fun invoke(da: DKodeinAware): AutopayEnrollmentViewModel =
        AutopayEnrollmentViewModel(
            da.dkodein.Instance(TT(object : TypeReference<AnalyticsReporter>() {}), null),
            da.dkodein.Instance(TT(object : TypeReference<AccountsDataStore>() {}), null),
            da.dkodein.Instance(TT(object : TypeReference<PaymentMethodsDataStore>() {}), null),
            da.dkodein.Instance(TT(object : TypeReference<PaymentOptionsDataStore>() {}), null),
            da.dkodein.Instance(TT(object : TypeReference<TransactionDataStore>() {}), null),
            da.dkodein.Instance(TT(object : TypeReference<DateProvider>() {}), null),
            da.dkodein.Instance(TT(LoadingSpinnerViewModelTypeReference()), null),
        )
}
