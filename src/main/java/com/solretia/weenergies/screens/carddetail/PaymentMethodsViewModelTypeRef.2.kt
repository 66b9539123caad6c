package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

/**
 * Keeps PaymentMethodsViewModel as a reified type token for Kodein lookups.
 */
class PaymentMethodsViewModelTypeRef: TypeReference<PaymentMethodsViewModel>()
