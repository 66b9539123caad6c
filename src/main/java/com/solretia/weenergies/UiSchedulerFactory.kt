/*
 * Provides the Android main-thread scheduler as a Kodein creator, bound by RxModule under
 * UI_SCHEDULER for observing results on the main looper.
 */
package com.solretia.weenergies

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UiSchedulerFactory : (NoArgSimpleBindingKodein<Any?>) -> Scheduler {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): Scheduler =
        AndroidSchedulers.mainThread()
}
