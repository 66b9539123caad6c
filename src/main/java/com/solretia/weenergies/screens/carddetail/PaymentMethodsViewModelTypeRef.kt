/*
 * Type token whose captured generic argument lets Kodein identify PaymentMethodsViewModel.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class PaymentMethodsViewModelTypeRef : TypeReference<PaymentMethodsViewModel>()
