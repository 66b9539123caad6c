@file:JvmName("SharedSingleSubscriptionKt")

package com.solretia.weenergies.utils

import io.reactivex.Single

/**
 * Subscribers present at the same time share one upstream subscription and its single result; one
 * that joins while the result is being handed out still gets it, instead of an empty completion.
 */
val <V> Single<V>.sharedSingle: Single<V>
    get() = toFlowable()
        .replay(1).refCount() // make a Hot Flowable
        .singleOrError() // re-emit the request Single.
