/*
 * Subclassing TypeReference keeps AnalyticsReporter available as a runtime type token for Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

private class Kodein4InstanceRef1 : TypeReference<AnalyticsReporter>()
