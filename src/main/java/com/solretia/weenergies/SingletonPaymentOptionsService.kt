/*
 * Subclassing TypeReference keeps the PaymentOptionsService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentOptionsService

import org.kodein.di.TypeReference

class SingletonPaymentOptionsService : TypeReference<PaymentOptionsService>()
