/*
 * Acts as a (Void?) -> Unit listener that ignores its argument, activates the remote config held
 * by the service, and completes the given emitter with the outcome. Success and failure both go
 * through onSuccess, so the Single never errors here. Callers must fold the Either to tell an
 * activation failure from success.
 */
package com.solretia.weenergies.service.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.getDataModelUnit
import io.reactivex.SingleEmitter
import timber.log.Timber

internal class FetchActivateHandler(
    private val service: FirebaseRemoteConfigService,
    private val emitter: SingleEmitter<Either<DataError, Unit>>
) : (Void?) -> Unit {

    override fun invoke(v: Void?) {
        service
            .remoteConfig
            .activate()
            .addOnSuccessListener { emitter.onSuccess(getDataModelUnit()) }
            .addOnFailureListener {
                Timber.e("Unable to activate fetched FRC variables.")
                // The failure is emitted as a Left value carrying the task's exception, not as an
                // Rx error.
                emitter.onSuccess(getDataModelError(DataError.Exception(it)))
            }
    }
}
