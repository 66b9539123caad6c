/*
 * Builds the file storage service on a Firebase Storage reference to the media folder of a fixed
 * bucket, in the creator shape that Kodein bindings accept.
 */
package com.solretia.weenergies

import com.google.firebase.storage.FirebaseStorage
import com.solretia.weenergies.service.impl.FileStorageServiceImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object FileStorageServiceProvider :
    (NoArgSimpleBindingKodein<Any?>) -> FileStorageServiceImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): FileStorageServiceImpl =
        FirebaseStorage
            .getInstance("gs://app-bucket.example")
            .reference
            .child("media")
            .let(::FileStorageServiceImpl)
}
