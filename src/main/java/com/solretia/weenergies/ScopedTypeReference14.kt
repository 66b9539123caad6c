/*
 * Defines its own TypeReference subclass whose captured type is Any.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

class ScopedTypeReference14 : TypeReference<Any>()
