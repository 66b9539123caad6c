/*
 * Type reference whose subclass keeps DateProvider available after generic erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

internal class ProviderNineRef5 : TypeReference<DateProvider>()
