/*
 * Type token letting Kodein bindings and lookups key on AchPaymentService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AchPaymentService

import org.kodein.di.TypeReference

class AchPaymentServiceTypeRef : TypeReference<AchPaymentService>()
