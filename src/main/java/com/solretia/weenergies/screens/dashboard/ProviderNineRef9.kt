/*
 * Type reference whose subclass keeps PaymentArrangementDataStore available after generic type
 * erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import org.kodein.di.TypeReference

internal class ProviderNineRef9 : TypeReference<PaymentArrangementDataStore>()
