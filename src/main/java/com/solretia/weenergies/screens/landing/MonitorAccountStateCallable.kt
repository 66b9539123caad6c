/*
 * Returns LandingViewModel's monitorAccountState publisher, which carries only Unit or a UIError.
 * A model that is not a LandingViewModel fails the cast at call time.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class MonitorAccountStateCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : Callable<Publisher<out Either<UIError, Unit>>> {
    override fun call(): Publisher<out Either<UIError, Unit>> {
        return (model as LandingViewModel).monitorAccountState
    }
}
