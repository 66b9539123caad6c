/*
 * Returns the text explaining why starting service is disabled, as a Single source of Either
 * UIError or StringResource, by casting the model to ManageServiceViewModel when call runs.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import io.reactivex.SingleSource
import java.util.concurrent.Callable

internal class StartServiceDisabledTextCallable(private val model: BaseViewModel<*>) : Callable<SingleSource<out Either<UIError, StringResource>>> {
    override fun call(): SingleSource<out Either<UIError, StringResource>> = (model as ManageServiceViewModel).getStartServiceDisabledText()
}
