/*
 * Type token letting Kodein bindings and lookups key on MakePaymentService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MakePaymentService

import org.kodein.di.TypeReference

class MakePaymentServiceTypeRef : TypeReference<MakePaymentService>()
