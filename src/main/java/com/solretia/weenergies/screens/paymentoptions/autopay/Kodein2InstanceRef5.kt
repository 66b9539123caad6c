/*
 * Captures AnalyticsReporter as a full generic type so Kodein can match it.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

private class Kodein2InstanceRef5 : TypeReference<AnalyticsReporter>()
