/*
 * Subclasses Kodein's TypeReference so DateProvider survives erasure as a binding type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

class AppDateTimeBindDateProvider : TypeReference<DateProvider>()
