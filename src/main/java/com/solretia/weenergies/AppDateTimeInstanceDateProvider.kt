/*
 * Subclasses Kodein's TypeReference so DateProvider survives erasure as a lookup type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

class AppDateTimeInstanceDateProvider : TypeReference<DateProvider>()
