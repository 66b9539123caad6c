/*
 * Hands out the ManageServiceViewModel's textConstructionUpdateButton publisher when called, so
 * Flowable.defer can read it only at subscription time.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class ManageServiceTextCallable<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : Callable<Publisher<out Either<UIError, StringResource>>>{

    /**
     * The cast throws ClassCastException if the model is any other BaseViewModel subtype, because
     * the generic bound does not restrict it.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>>
        = (model as ManageServiceViewModel).textConstructionUpdateButton

}
