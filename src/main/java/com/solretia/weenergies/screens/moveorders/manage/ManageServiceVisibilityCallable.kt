/*
 * Hands out the ManageServiceViewModel's visibilityUpdateButton publisher of UIError or Int values
 * when called, for use with Flowable.defer.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class ManageServiceVisibilityCallable<V : BaseViewModel<V>>(
    private val model: BaseViewModel<V>
) : Callable<Publisher<out Either<UIError, Int>>>{

    /**
     * The cast throws ClassCastException for any BaseViewModel that is not a
     * ManageServiceViewModel.
     */
    override fun call(): Publisher<out Either<UIError, Int>>
        = (model as ManageServiceViewModel).visibilityUpdateButton

}
