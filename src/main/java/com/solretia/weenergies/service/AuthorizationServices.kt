package com.solretia.weenergies.service

import com.solretia.weenergies.utils.sharedSingle

import io.reactivex.Single

val TokenService.accessToken: Single<String>
    get() {
        //Deferred so the token is generated when subscribed to, not when the Single is built.
        return Single.defer { this.accessTokenGenerator.generate(this.tokenStorage) }.sharedSingle
    }

@JvmName("accessTokenFun") fun TokenService.getAccessToken() = accessToken

/**
 * Assigning the same state back after body runs makes the storage setter fire.
 */
fun <S> TokenStorage<S>.commit(body: S.() -> Unit) = state.run {
    body(this)
    state = this
}
