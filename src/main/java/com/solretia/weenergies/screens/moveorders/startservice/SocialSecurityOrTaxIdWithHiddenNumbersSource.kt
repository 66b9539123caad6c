/*
 * Supplies the view model's masked-number String stream to
 * SocialSecurityOrTaxIdWithHiddenNumbersLive, whose Flowable.defer calls this at every
 * subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class SocialSecurityOrTaxIdWithHiddenNumbersSource(private val model: BaseViewModel<*>) : Callable<Publisher<Either<UIError, String>>> {
    /**
     * Inside defer, a ClassCastException from this cast reaches subscribers as an error.
     */
    override fun call(): Publisher<Either<UIError, String>> = (model as StartServiceViewModel).socialSecurityOrTaxIdWithHiddenNumbers
}
