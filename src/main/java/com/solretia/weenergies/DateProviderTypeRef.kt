/*
 * Kodein type token that lets the container resolve DateProvider.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

internal class DateProviderTypeRef : TypeReference<DateProvider>()
