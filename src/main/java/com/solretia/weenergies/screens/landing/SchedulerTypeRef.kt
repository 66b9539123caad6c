/*
 * Kodein type token for the RxJava Scheduler type, used for container lookups.
 */
package com.solretia.weenergies.screens.landing

import io.reactivex.Scheduler

import org.kodein.di.TypeReference

class SchedulerTypeRef : TypeReference<Scheduler>()
