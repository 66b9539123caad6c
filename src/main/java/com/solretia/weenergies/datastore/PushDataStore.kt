package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single

/**
 * A Right may still hold null: there may be no token, or no contact method.
 */
interface PushDataStore {

    /**
     * Fetches the current push token
     */
    fun getToken(): Single<Either<DataError, String>>

    /**
     * Syncs the current push token with the contact method.
     */
    fun syncTokenWithContactMethod(): Single<Either<DataError, ContactMethod>>
}
