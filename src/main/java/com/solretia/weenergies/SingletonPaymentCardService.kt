/*
 * Subclassing TypeReference keeps the PaymentCardService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentCardService

import org.kodein.di.TypeReference

class SingletonPaymentCardService : TypeReference<PaymentCardService>()
