/*
 * Supplies the push token asynchronously as a single String emission.
 */
package com.solretia.weenergies.service

import io.reactivex.Single

interface FirebaseTokenService {
    fun getPushToken() : Single<String>
}
