/*
 * Captures the PaymentArrangementCardViewModel type as a Kodein TypeReference for dependency
 * lookups.
 */
package com.solretia.weenergies.screens.overview

import org.kodein.di.TypeReference

class PaymentArrangementCardViewModelType: TypeReference<PaymentArrangementCardViewModel>()
