/*
 * Logs the photo's URI path at debug level when its upload stream is subscribed; the Disposable is
 * ignored.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.uimodels.PhotoMedia
import io.reactivex.disposables.Disposable
import timber.log.Timber

class PhotoUploadSubscribedLogger(
    private val photo: PhotoMedia
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        Timber.d("Subscribed to ${photo.uri.path}")
    }
}
