/*
 * Hands a deferred Flowable the autoCompleteVisibility publisher of a MoveServiceViewModel, which
 * is read again on each call.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class AutoCompleteVisibilityCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>>{
    override fun call(): Publisher<out Either<UIError, Boolean>> {
          // Any BaseViewModel other than MoveServiceViewModel fails this cast, at subscription
          // time rather than at construction.
          return (model as MoveServiceViewModel).autoCompleteVisibility
    }
}
