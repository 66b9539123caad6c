package com.solretia.weenergies.screens.paymentconfirmation

import org.kodein.di.TypeReference

// Keeps the generic view model type for Kodein's instance lookup.
class PaymentConfirmationViewModelRef : TypeReference<PaymentConfirmationViewModel>()
