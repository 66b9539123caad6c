package com.solretia.weenergies.datastore.impl

import android.net.Uri

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.FileStorageDataStore
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.service.FileStorageService

import io.reactivex.Single

/**
 * An implementation of a [FileStorageDataStore] which abstracts away the [FileStorageService] to
 * handle the file storage exposed through the app.
 *
 */
class FileStorageDataStoreImpl(
        private val fileStorageService: FileStorageService
) : FileStorageDataStore {
    /**
     * @param mediaUri - The [Uri] representing the media to upload
     * @return a [Single] wrapped [Either] with [DataError] on the failure track. Nothing is emitted on the success track.
     */
    override fun uploadFile(mediaUri: Uri): Single<Either<DataError, Unit>> {
        // Errors from the upload stream become DataError.Exception, so the returned Single does
        // not fail.
        return fileStorageService.uploadFile(mediaUri = mediaUri)
                .map {
                    // A blank string from the service counts as a failed upload. Any other string
                    // counts as success and is discarded.
                    when {
                        it.isNotBlank() -> dataModelUnit
                        else -> DataError.Exception(Throwable("String is blank")).dataModelError
                    }
                }
                .onErrorReturn { DataError.Exception(it).dataModelError }
    }
}
