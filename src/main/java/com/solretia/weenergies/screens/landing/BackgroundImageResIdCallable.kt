/*
 * Returns LandingViewModel's backgroundImageResId publisher of drawable ids or errors. Passing any
 * other view model fails the cast with a ClassCastException at call time.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class BackgroundImageResIdCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : Callable<Publisher<out Either<UIError, Int>>> {
    override fun call(): Publisher<out Either<UIError, Int>> {
        return (model as LandingViewModel).backgroundImageResId
    }
}
