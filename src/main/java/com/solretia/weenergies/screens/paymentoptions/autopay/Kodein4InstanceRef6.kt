/*
 * Subclassing TypeReference keeps DateProvider as a runtime type token for Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

private class Kodein4InstanceRef6 : TypeReference<DateProvider>()
