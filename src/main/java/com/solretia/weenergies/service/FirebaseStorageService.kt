/*
 * Two parameterless uploads, image and video, each emitting one String.
 */
package com.solretia.weenergies.service

import io.reactivex.Single

interface FirebaseStorageService {

    fun uploadImage(): Single<String>
    fun uploadVideo(): Single<String>

}
