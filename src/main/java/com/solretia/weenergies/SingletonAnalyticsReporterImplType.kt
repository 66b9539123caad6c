/*
 * Type token for the concrete AnalyticsReporterImpl, separate from the interface token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.logging.analytics.AnalyticsReporterImpl
import org.kodein.di.TypeReference

class SingletonAnalyticsReporterImplType : TypeReference<AnalyticsReporterImpl>()
