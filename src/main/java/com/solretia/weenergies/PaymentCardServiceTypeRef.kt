/*
 * Type token letting Kodein bindings and lookups key on PaymentCardService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentCardService

import org.kodein.di.TypeReference

class PaymentCardServiceTypeRef : TypeReference<PaymentCardService>()
