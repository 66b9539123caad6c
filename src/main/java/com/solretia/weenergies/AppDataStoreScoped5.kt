/*
 * Subclasses Kodein's TypeReference to capture the nullable Any type as a binding type token.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class AppDataStoreScoped5 : TypeReference<Any?>()
