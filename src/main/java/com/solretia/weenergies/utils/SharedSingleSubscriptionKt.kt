@file:JvmName("SharedSingleSubscriptionKt")

package com.solretia.weenergies.utils

import io.reactivex.Single

/**
 * Subscribers present at the same time share one upstream subscription and its single result.
 */
val <V> Single<V>.sharedSingle: Single<V>
    get() = toFlowable()
        .share() // make a Hot Flowable
        .singleOrError() // re-emit the request Single.
