/*
 * Hands back the start-service view model's emailErrorVisibility publisher, of UIError or Boolean
 * items, as a Callable that Flowable.defer can take directly.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class EmailErrorVisibilityCallable(val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {override fun call(): Publisher<out Either<UIError, Boolean>> = (model as StartServiceViewModel).emailErrorVisibility}
