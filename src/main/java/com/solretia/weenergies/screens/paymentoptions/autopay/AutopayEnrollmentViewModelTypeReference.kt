package com.solretia.weenergies.screens.paymentoptions.autopay

import org.kodein.di.TypeReference

/**
 * Type token that lets Kodein look up the [AutopayEnrollmentViewModel] binding.
 */
class AutopayEnrollmentViewModelTypeReference: TypeReference<AutopayEnrollmentViewModel>()
