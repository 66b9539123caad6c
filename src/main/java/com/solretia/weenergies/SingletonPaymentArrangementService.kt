/*
 * Subclassing TypeReference keeps the PaymentArrangementService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentArrangementService

import org.kodein.di.TypeReference

class SingletonPaymentArrangementService : TypeReference<PaymentArrangementService>()
