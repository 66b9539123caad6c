/*
 * Registers the two Scheduler singletons under UI_SCHEDULER and IO_SCHEDULER; each factory runs on
 * first retrieval, and untagged Scheduler requests find no binding here.
 */
package com.solretia.weenergies

import io.reactivex.Scheduler
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object RxModule : (Kodein.Builder) -> Unit {
    override fun invoke(kodein: Kodein.Builder) {
        with(kodein) {
            bind<Scheduler>("UI_SCHEDULER") with singleton(creator = UiSchedulerFactory)
            bind<Scheduler>("IO_SCHEDULER") with singleton(creator = IoSchedulerFactory)
        }
    }
}
