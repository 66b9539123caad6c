/*
 * Captures DateFormatter as a Kodein type token by subclassing TypeReference with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateFormatter
import org.kodein.di.TypeReference

class AppDateTimeSingletonDateFormatter : TypeReference<DateFormatter>()
