package com.solretia.weenergies.utils

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * A null view model leaves the stream unchanged. The cast assumes monitorTransformer implements
 * the transformer type for each reactive class; otherwise compose throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as FlowableTransformer<in T, out T>)
}

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as SingleTransformer<in T, out T>)
}

@Suppress("UNCHECKED_CAST")
fun <T> Maybe<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as MaybeTransformer<in T, out T>)
}

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as ObservableTransformer<in T, out T>)
}

/**
 * Completable has no type parameter, so this cast is checked.
 */
fun Completable.monitoredBy(viewModel: LoadingSpinnerViewModel? = null) = when(viewModel) {
    null -> this
    else -> this.compose(viewModel.monitorTransformer as CompletableTransformer)
}
