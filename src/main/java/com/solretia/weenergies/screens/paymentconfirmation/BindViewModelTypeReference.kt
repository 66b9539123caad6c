/*
 * Captures PaymentConfirmationViewModel as a Kodein type token for binding or retrieval.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import org.kodein.di.TypeReference

class BindViewModelTypeReference() : TypeReference<PaymentConfirmationViewModel>()
