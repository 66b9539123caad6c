/*
 * Reads congratsPaperFreeCardVisible, a Boolean or a UIError, from an OverviewViewModel, and hands
 * it to Flowable.defer on every call().
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * Properties subscription system for this ViewModel/Fragment pair
 */
internal class CongratsPaperFreeCardVisiblePublisher(viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {

    private val viewModel = viewModel

    /**
     * The cast throws ClassCastException if the stored view model is of any other BaseViewModel
     * type.
     */
    override fun call() = (viewModel as OverviewViewModel).congratsPaperFreeCardVisible
}
