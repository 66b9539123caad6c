/*
 * Uploads a local file to Firebase Storage as a child of the given reference, named by the URI's
 * last path segment, and exposes the upload as an RxJava Single. Success yields a text summary of
 * bytes transferred and metadata, cancellation an empty string, and failure an error.
 */
package com.solretia.weenergies.service.impl

import android.net.Uri
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.solretia.weenergies.service.FileStorageService
import io.reactivex.Single

class FileStorageServiceImpl(private val storageReference: StorageReference): FileStorageService {

    override fun uploadFile(mediaUri: Uri): Single<String> {

        val fileUploadEmitter = Single.create<String> {
            // Runs on each subscription, so each subscriber starts its own upload; a URI without a
            // last path segment throws here, which Single.create routes to onError.
            val childRef: StorageReference = storageReference.child(mediaUri.lastPathSegment!!)
            //uploading the file
            val uploadTask: UploadTask = childRef.putFile(mediaUri)

            uploadTask.addOnSuccessListener { taskSnapshot ->
                val totalBytes = "Bytes Transferred:\n" + taskSnapshot.bytesTransferred
                val bucket = "Bucket:\n" + taskSnapshot.metadata?.bucket
                val path = "Path:\n" + taskSnapshot.metadata?.path
                val name = "Name:\n" + taskSnapshot.metadata?.name
                val storageRef = "Storage Reference:\n" + taskSnapshot.metadata?.reference

                val resultString = "$totalBytes\n\n$bucket\n\n$path\n\n$name\n\n$storageRef"

                it.onSuccess(resultString)
            }
            uploadTask.addOnCanceledListener {
                it.onSuccess("")
            }
            uploadTask.addOnFailureListener { fileUploadException ->
                it.onError(fileUploadException)
            }
        }
        return fileUploadEmitter
    }
}
