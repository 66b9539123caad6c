/*
 * Captures the nullable Any type as a Kodein type token through this TypeReference subclass.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class AppDataStoreScoped4 : TypeReference<Any?>()
