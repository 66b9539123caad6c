/*
 * Wraps FirebaseMessaging's asynchronous token task in an RxJava Single. The token string is
 * emitted on success and the task's exception is emitted as an error. A throw while the listeners
 * are being registered also becomes an error.
 */
package com.solretia.weenergies.service.impl

import com.google.firebase.messaging.FirebaseMessaging
import com.solretia.weenergies.service.FirebaseTokenService
import io.reactivex.Single

class FirebaseTokenServiceImpl constructor(
    private val firebaseMessaging: FirebaseMessaging) : FirebaseTokenService {
    override fun getPushToken(): Single<String> {

        return Single.create { emitter ->
            try {
                firebaseMessaging.token.addOnSuccessListener {
                    emitter.onSuccess(it)
                }.addOnFailureListener {
                    // tryOnError drops the error without crashing if the subscriber has already
                    // disposed.
                    emitter.tryOnError(it)
                }

            } catch (throwable: Throwable) {
                emitter.onError(throwable)
            }
        }

    }

}
