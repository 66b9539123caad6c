/*
 * Type token that lets Kodein resolve an RxJava Scheduler binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class SchedulerTypeReference : TypeReference<Scheduler>()
