package com.solretia.weenergies

import com.solretia.weenergies.utils.DateProvider

import org.kodein.di.TypeReference

/**
 * Subclassing keeps DateProvider as a runtime generic type for exact lookup.
 */
class DateProviderTypeRef : TypeReference<DateProvider>()
