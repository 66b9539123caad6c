/*
 * Contract for uploading the media item behind an Android Uri; success carries no value.
 */
package com.solretia.weenergies.datastore

import android.net.Uri

import arrow.core.Either

import io.reactivex.Single

interface FileStorageDataStore {
    fun uploadFile(mediaUri: Uri): Single<Either<DataError, Unit>>
}
