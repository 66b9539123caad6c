/*
 * Supplies RxJava's I/O scheduler, a growing pool meant for blocking work, as the creator RxModule
 * binds under IO_SCHEDULER.
 */
package com.solretia.weenergies

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object IoSchedulerFactory : (NoArgSimpleBindingKodein<Any?>) -> Scheduler {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): Scheduler =
        Schedulers.io()
}
