// Stand-in for Firebase Storage (firebase-storage): UploadTask, the upload's outcome with success, cancel and failure listeners.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/** Listeners are called on the main thread, as the SDK's are. */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) {

    class TaskSnapshot internal constructor(val bytesTransferred: Long, val metadata: StorageMetadata?)

    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(listener) }

    fun addOnCanceledListener(listener: OnCanceledListener) = apply { task.addOnCanceledListener(listener) }

    fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
}
