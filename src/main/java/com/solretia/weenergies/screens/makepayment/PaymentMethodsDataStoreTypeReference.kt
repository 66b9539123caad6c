/*
 * Type token that lets Kodein look up the PaymentMethodsDataStore binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import org.kodein.di.TypeReference

class PaymentMethodsDataStoreTypeReference : TypeReference<PaymentMethodsDataStore>()
