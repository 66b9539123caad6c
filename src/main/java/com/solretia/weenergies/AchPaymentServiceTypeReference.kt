/*
 * A Kodein type token that names AchPaymentService as a bindable type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AchPaymentService

import org.kodein.di.TypeReference

class AchPaymentServiceTypeReference : TypeReference<AchPaymentService>()
