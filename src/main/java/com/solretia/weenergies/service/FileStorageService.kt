/*
 * Uploads content at a Uri, emitting one String on success.
 */
package com.solretia.weenergies.service

import android.net.Uri

import io.reactivex.Single

interface FileStorageService {
    fun uploadFile(mediaUri: Uri): Single<String>
}
