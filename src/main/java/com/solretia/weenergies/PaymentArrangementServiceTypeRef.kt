/*
 * Type token letting Kodein bindings and lookups key on PaymentArrangementService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentArrangementService

import org.kodein.di.TypeReference

class PaymentArrangementServiceTypeRef : TypeReference<PaymentArrangementService>()
