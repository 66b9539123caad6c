/*
 * Contract for uploading a local file, reporting a Boolean outcome or a DataError.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import io.reactivex.Single

import java.io.File

interface FirebaseStorageDataStore {
    fun uploadFile(mediaFile: File) : Single<Either<DataError, Boolean>>
}
