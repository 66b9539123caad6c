package com.solretia.weenergies.service

import io.reactivex.Flowable

interface TokenStorage<S> {
    /**
     * The current jwt policy
     */
    var currentPolicy: String?

    /**
     * Emits whether there is a jwt token
     */
    val hasJwtToken: Flowable<Boolean>

    /**
     * Each implementation picks the state type through S.
     */
    var state: S
}
