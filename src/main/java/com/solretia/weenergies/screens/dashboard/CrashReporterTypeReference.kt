/*
 * Captures CrashReporter as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.logging.CrashReporter
import org.kodein.di.TypeReference

class CrashReporterTypeReference: TypeReference<CrashReporter>()
