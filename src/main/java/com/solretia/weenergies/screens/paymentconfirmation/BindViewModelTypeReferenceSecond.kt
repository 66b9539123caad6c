/*
 * Captures the same PaymentConfirmationViewModel type as BindViewModelTypeReference, as a separate
 * Kodein token.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import org.kodein.di.TypeReference

class BindViewModelTypeReferenceSecond() : TypeReference<PaymentConfirmationViewModel>()
