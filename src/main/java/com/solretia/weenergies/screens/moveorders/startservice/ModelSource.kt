/*
 * Wraps a view model in a Callable that yields a one-item Flowable of it, typed as its own class
 * V.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import io.reactivex.Flowable
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * Emits the model itself once per subscription.
 */
class ModelSource<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) : Callable<Publisher<V>> {
    /**
     * The cast to V is unchecked because of erasure; a mismatch shows up only where the emitted
     * item is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Publisher<V> = Flowable.just(model as V)
}
