/*
 * Supplies the title label as a SingleSource of Either, with UIError or an Int, taken from a
 * notification-type view model for Single.defer.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class TitleLabelCallable(private val model: BaseViewModel<*>) :
    Callable<SingleSource<out Either<UIError, Int>>> {
    override fun call(): SingleSource<out Either<UIError, Int>> {
        // A new getTitleLabel call happens on each call, and the cast throws ClassCastException
        // for any other BaseViewModel subtype.
        return (model as BaseNotificationTypeViewModel<*, *>).getTitleLabel()
    }
}
