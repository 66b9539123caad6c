/*
 * Deferred source for the view model's only-one-account check, read when Single.defer subscribes;
 * the cast fails with ClassCastException for any other BaseViewModel subclass.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import io.reactivex.SingleSource
import java.util.concurrent.Callable

internal class OnlyOneAccountSource(
    private val model: BaseViewModel<*>
) : Callable<SingleSource<out Either<UIError, Boolean>>> {

    override fun call(): SingleSource<out Either<UIError, Boolean>> {
        return (model as AccountPreferencesViewModel).onlyOneAccountAttached
    }
}
