/*
 * Returns the start-service view model's poChecked publisher, read only when call runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class PoCheckedCallable<V : Any>(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, Boolean>>> {
    /**
     * There is no defer here, so a model of another type makes call itself throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Publisher<Either<UIError, Boolean>> =
        (model as StartServiceViewModel).poChecked
}
