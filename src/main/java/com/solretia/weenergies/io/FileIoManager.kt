/*
 * Declares the file operations the app needs: private file reading and writing, FileProvider URIs,
 * named media-file creation, copying and JPEG shrinking, with AndroidFileIoManager as the
 * Context-backed implementation.
 */
package com.solretia.weenergies.io

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.Writer

interface FileIoManager {
  val filesDir: File
  @Throws(IOException::class)
  fun openFileReader(name: String): Reader
  /**
   * With the default append of false, an existing file's content is replaced rather than extended.
   */
  fun openFileWriter(name: String, append: Boolean = false): Writer
  fun getFileUri(name: String): Uri
  fun getFileUri(file: File): Uri
  fun createImageFile(premiseId: String, accountId: String, contractSeqNum: String): File
  @Throws(IOException::class)
  fun createVideoFile(premiseId: String, accountId: String, contractSeqNum: String): File
  @Throws(IOException::class)
  fun copyFile(path: String, pendingPathString: String)
  fun getPhotoUri(premiseId: String, customerId: String, contractSequenceNumber: String): Uri
  fun getVideoUri(premiseId: String, customerId: String, contractSequenceNumber: String): Uri
  @Throws(IOException::class)
  fun compressResize(file: String)
  fun compressResize(uri: Uri, destinationFile: File, contentResolver: ContentResolver): Uri?
}
