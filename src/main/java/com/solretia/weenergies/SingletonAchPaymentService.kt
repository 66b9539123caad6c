/*
 * Subclassing TypeReference keeps the AchPaymentService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AchPaymentService

import org.kodein.di.TypeReference

class SingletonAchPaymentService : TypeReference<AchPaymentService>()
