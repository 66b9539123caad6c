/*
 * Returns the promptScreenParameters stream of an OverviewViewModel, typed as
 * PromptScreenViewDecorator.Parameters or a UIError, each time Flowable.defer calls it.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * Properties subscription system for this ViewModel/Fragment pair
 */
internal class PromptScreenParametersPublisher(viewModel: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, PromptScreenViewDecorator.Parameters>>> {

    private val viewModel = viewModel

    /**
     * The view model given to the constructor must be an OverviewViewModel, otherwise this cast
     * throws ClassCastException.
     */
    override fun call() = (viewModel as OverviewViewModel).promptScreenParameters
}
