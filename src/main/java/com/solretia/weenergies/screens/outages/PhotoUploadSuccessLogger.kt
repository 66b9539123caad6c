/*
 * Logs the photo's path as uploaded whenever the upload emits a result, even a DataError on the
 * left, because the value is never inspected.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.PhotoMedia
import timber.log.Timber

class PhotoUploadSuccessLogger(
    private val photo: PhotoMedia
) : (Either<DataError, Unit>) -> Unit {
    override fun invoke(uploaded: Either<DataError, Unit>) {
        Timber.d("Success to upload ${photo.uri.path}")
    }
}
