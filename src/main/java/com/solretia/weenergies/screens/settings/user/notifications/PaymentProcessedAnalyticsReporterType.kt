/*
 * Captures AnalyticsReporter as a runtime type token for the PaymentProcessed view model binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

internal class PaymentProcessedAnalyticsReporterType : TypeReference<AnalyticsReporter>()
