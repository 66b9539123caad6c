/*
 * Kodein type token naming PaymentMethodsViewModel, keeping its generic type for lookups.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class PaymentMethodsViewModelTypeReference :
    TypeReference<PaymentMethodsViewModel>()
