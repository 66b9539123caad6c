/*
 * Contract for producing a single string asynchronously from any TokenStorage.
 */
package com.solretia.weenergies.service

import io.reactivex.Single

interface AccessTokenGenerator {
    fun <T> generate(tokenStorage: TokenStorage<T>): Single<String>
}
