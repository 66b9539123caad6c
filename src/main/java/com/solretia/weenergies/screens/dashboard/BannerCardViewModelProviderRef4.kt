/*
 * Carries the AnalyticsReporter type into the banner card's fourth container lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

internal class BannerCardViewModelProviderRef4 : TypeReference<AnalyticsReporter>() {}
