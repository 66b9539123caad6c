/*
 * Type token letting Kodein bindings and lookups key on PaymentOptionsService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentOptionsService

import org.kodein.di.TypeReference

class PaymentOptionsServiceTypeRef : TypeReference<PaymentOptionsService>()
