// Stand-in for Firebase Storage (firebase-storage): StorageReference, a path in the bucket; putFile copies the file there.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class StorageReference internal constructor(val storage: FirebaseStorage, val path: String) {
    val name: String
        get() = path.substringAfterLast('/')

    val bucket: String
        get() = storage.bucket

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Copies the content at [uri] into the bucket folder; the task is done when the bytes are there. */
    fun putFile(uri: Uri): UploadTask = UploadTask(
        try {
            val target = File(storage.root, path).apply { parentFile?.mkdirs() }
            val input = FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
                ?: throw java.io.FileNotFoundException(uri.toString())
            val bytes = input.use { source -> target.outputStream().use { source.copyTo(it) } }
            Tasks.forResult(UploadTask.TaskSnapshot(bytes, StorageMetadata(bucket, path, name, this)))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    )

    override fun toString() = "gs://$bucket/$path"
}

class StorageMetadata internal constructor(
    val bucket: String,
    val path: String,
    val name: String,
    val reference: StorageReference?
)
