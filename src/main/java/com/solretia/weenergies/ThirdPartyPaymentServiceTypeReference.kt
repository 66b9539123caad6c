/*
 * A Kodein type token that names ThirdPartyPaymentService as a bindable type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ThirdPartyPaymentService

import org.kodein.di.TypeReference

class ThirdPartyPaymentServiceTypeReference : TypeReference<ThirdPartyPaymentService>()
