package com.solretia.weenergies.screens.paymentoptions.autopay

import org.kodein.di.TypeReference

// Kodein type token used to resolve AutopayEnrollmentViewModel instances
class AutopayEnrollmentViewModelType : TypeReference<AutopayEnrollmentViewModel>()
