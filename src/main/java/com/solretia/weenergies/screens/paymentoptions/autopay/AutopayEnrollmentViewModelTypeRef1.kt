/*
 * Captures AutopayEnrollmentViewModel as a runtime generic type for Kodein lookups.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

class AutopayEnrollmentViewModelTypeRef1: org.kodein.di.TypeReference<com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentViewModel>()
