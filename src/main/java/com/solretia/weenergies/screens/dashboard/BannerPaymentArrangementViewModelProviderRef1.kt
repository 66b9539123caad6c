/*
 * Carries the PaymentArrangementDataStore type into the payment arrangement banner's first
 * container lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import org.kodein.di.TypeReference

internal class BannerPaymentArrangementViewModelProviderRef1 : TypeReference<PaymentArrangementDataStore>() {
}
