/*
 * Provides the promptScreenParameters publisher on demand, which PromptScreenParametersLive hands
 * to Flowable.defer so the property is read once per subscription.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * Accepts the base type but casts to BillDetailViewModel inside the lambda, so a model of another
 * type only fails when call runs.
 */
class PromptScreenParametersCallable(val model: BaseViewModel<*>)
    : Callable<Publisher<out Either<UIError, PromptScreenViewDecorator.Parameters>>> by Callable<Publisher<out Either<UIError, PromptScreenViewDecorator.Parameters>>>({ (model as BillDetailViewModel).promptScreenParameters })
