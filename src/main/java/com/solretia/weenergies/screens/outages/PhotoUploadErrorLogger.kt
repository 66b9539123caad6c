/*
 * Logs at debug level the path of the photo whose upload failed; the throwable itself is not
 * logged.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.uimodels.PhotoMedia
import timber.log.Timber

class PhotoUploadErrorLogger(
    private val photo: PhotoMedia
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.d("Error on ${photo.uri.path}")
    }
}
