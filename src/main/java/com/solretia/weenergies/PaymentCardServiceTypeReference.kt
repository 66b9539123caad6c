/*
 * A Kodein type token that names PaymentCardService as a bindable type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentCardService

import org.kodein.di.TypeReference

class PaymentCardServiceTypeReference : TypeReference<PaymentCardService>()
