/*
 * Subclassing TypeReference keeps the MakePaymentService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MakePaymentService

import org.kodein.di.TypeReference

class SingletonMakePaymentService : TypeReference<MakePaymentService>()
