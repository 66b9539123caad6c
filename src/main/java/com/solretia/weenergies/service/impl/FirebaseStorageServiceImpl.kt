/*
 * Implements FirebaseStorageService with a storage name and a folder passed in as plain strings.
 * Each upload method is declared to return a Single of String.
 */
package com.solretia.weenergies.service.impl

import com.solretia.weenergies.service.FirebaseStorageService
import io.reactivex.Single

class FirebaseStorageServiceImpl constructor(private val firebaseStorage: String,
                                             private val folder: String) : FirebaseStorageService {

    override fun uploadImage(): Single<String> {
        TODO("not implemented")
    }

    override fun uploadVideo(): Single<String> {
        TODO("not implemented")
    }

}
