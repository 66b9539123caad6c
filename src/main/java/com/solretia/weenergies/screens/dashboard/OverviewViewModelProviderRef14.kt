/*
 * Carries the PaymentArrangementDataStore type into the overview's fifteenth and last argument.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef14 : TypeReference<PaymentArrangementDataStore>()
