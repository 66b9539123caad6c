/*
 * Captures the nullable Any type as a Kodein type token by subclassing TypeReference.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class AppDataStoreScoped6 : TypeReference<Any?>()
