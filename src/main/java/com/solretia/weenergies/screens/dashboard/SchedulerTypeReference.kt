/*
 * Captures RxJava's Scheduler as a runtime-readable generic supertype for Kodein lookups.
 */
package com.solretia.weenergies.screens.dashboard

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class SchedulerTypeReference: TypeReference<Scheduler>()
