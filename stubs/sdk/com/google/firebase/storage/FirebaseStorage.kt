// Stand-in for Firebase Storage (firebase-storage): FirebaseStorage, a bucket kept as a folder under the app's cache dir.
package com.google.firebase.storage

import com.google.firebase.FirebaseApp
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Bucket "gs://b" lives in `<cacheDir>/firebase-storage/b/`; an object uploaded to path "media/x.jpg"
 * is the file `<cacheDir>/firebase-storage/b/media/x.jpg`, where a test can read it back.
 */
class FirebaseStorage private constructor(val bucket: String) {
    internal val root: File
        get() = File(FirebaseApp.getInstance().applicationContext.cacheDir, "firebase-storage/$bucket")

    val reference: StorageReference
        get() = StorageReference(this, "")

    fun getReference(location: String): StorageReference = reference.child(location)

    companion object {
        private val instances = ConcurrentHashMap<String, FirebaseStorage>()

        /** The default bucket: google_storage_bucket of the app's Firebase options. */
        @JvmStatic
        fun getInstance(): FirebaseStorage =
            getInstance(FirebaseApp.getInstance().options.storageBucket ?: "default")

        @JvmStatic
        fun getInstance(url: String): FirebaseStorage {
            val bucket = url.removePrefix("gs://").trimEnd('/')
            return instances.getOrPut(bucket) { FirebaseStorage(bucket) }
        }
    }
}
