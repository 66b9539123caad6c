/*
 * Type token for Scheduler, used to look up the IO-tagged scheduler.
 */
package com.solretia.weenergies

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class ApigeeClientSchedulerRef :
    TypeReference<Scheduler>()
