package com.solretia.weenergies.screens.paymentarrangements

import org.kodein.di.TypeReference

// Class to retrieve viewmodel instance using a generic-type-safe instance
class PayArrangementCustomizePlanInstanceTypeReference : TypeReference<PayArrangementEnrollmentViewModel>()
