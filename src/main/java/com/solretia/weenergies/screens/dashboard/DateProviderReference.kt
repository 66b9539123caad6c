/*
 * Gives Kodein a runtime type token for resolving DateProvider instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.DateProvider

import org.kodein.di.TypeReference

class DateProviderReference : TypeReference<DateProvider>()
