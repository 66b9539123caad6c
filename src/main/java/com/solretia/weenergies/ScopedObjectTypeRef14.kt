/*
 * Internal Kodein type token for Any, the most general Kotlin type.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

internal class ScopedObjectTypeRef14 : TypeReference<Any>()
