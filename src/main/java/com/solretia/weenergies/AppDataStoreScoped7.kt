/*
 * Subclasses Kodein's TypeReference so the nullable Any type survives erasure as a token.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class AppDataStoreScoped7 : TypeReference<Any?>()
