/*
 * Wraps an Android Context to read and write app-private files, create uniquely named photo and
 * video files in the app's external pictures and movies folders, expose them as FileProvider
 * content URIs, and shrink captured JPEGs. createImageFile and createVideoFile feed getPhotoUri
 * and getVideoUri, which pass the new file to getFileUri. Both compressResize paths read the image
 * bounds first, choose a sample size against a 1020 by 768 box, then decode and write a JPEG; the
 * URI variant also rotates by EXIF orientation and returns the destination's URI.
 */
package com.solretia.weenergies.io

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.timeStamp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Reader
import java.io.Writer
import kotlin.math.ceil

class AndroidFileIoManager(
  private val context: Context,
  private val dateProvider: DateProvider
) : FileIoManager {
  override val filesDir: File = context.filesDir

  @Throws(IOException::class)
  override fun openFileReader(name: String): Reader {
    // createNewFile does nothing if the file already exists; a missing file is created empty, so
    // openFileInput finds it and the reader sees an empty file.
    file(name).createNewFile() //Ensure the file exists
    return context.openFileInput(name).bufferedReader()
  }

  override fun openFileWriter(name: String, append: Boolean): Writer {
    // MODE_PRIVATE truncates any existing content, while MODE_APPEND writes after it.
    val mode = if (append) Context.MODE_APPEND else Context.MODE_PRIVATE
    return context.openFileOutput(name, mode).bufferedWriter()
  }

  override fun getFileUri(name: String): Uri {
    // FileProvider throws if the file is outside the paths shared under this authority, so this
    // string must match the provider's declared authority.
    return FileProvider.getUriForFile(context, "${context.packageName}.utils.provider", file(name))
  }

  override fun getFileUri(file: File): Uri {
    return FileProvider.getUriForFile(context, "${context.packageName}.utils.provider", file)
  }

  private fun file(name: String): File = File(filesDir, name)


  override fun createImageFile(premiseId: String, accountId: String, contractSeqNum: String): File {
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    // Underscores become hyphens so every part of the generated name is dash-separated.
    val timeStamp = dateProvider.currentDateTime().timeStamp().replace('_', '-')

    // We want to set the file name to be the following structure:
    // premiseId-accountId-contractSeqNum-timestamp-<random suffix>.jpg
    return File.createTempFile(
      premiseId.plus("-").plus(accountId).plus("-").plus(contractSeqNum).plus("-").plus(timeStamp).plus("-"),
      ".jpg",
      storageDir)
  }

  @Throws(IOException::class)
  override fun createVideoFile(premiseId: String, accountId: String, contractSeqNum: String): File {
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)

    val timeStamp = dateProvider.currentDateTime().timeStamp().replace('_', '-')

    // We want to set the file name to be the following structure:
    // premiseId-accountId-contractSeqNum-timestamp-<random suffix>.mp4
    return File.createTempFile(
      premiseId.plus("-").plus(accountId).plus("-").plus(contractSeqNum).plus("-").plus(timeStamp).plus("-"),
      ".mp4",
      storageDir)
  }

  // Copies the file through file channels
  @Throws(IOException::class)
  override fun copyFile(path: String, pendingPathString: String) {
    val dest = File(pendingPathString)
    val src = FileInputStream(path).channel
    // Opening the output stream creates or truncates the destination before any bytes are copied.
    val dst = FileOutputStream(dest).channel
    if (dst != null && src != null) {
      dst.transferFrom(src, 0, src.size())
      dst.close()
      src.close()
    }
  }

  override fun getPhotoUri(premiseId: String, customerId: String, contractSequenceNumber: String): Uri =
    try {
      createImageFile(premiseId, customerId, contractSequenceNumber)
    } catch (e: IOException) {
      null
    }?.let { getFileUri(it) }!!

  override fun getVideoUri(premiseId: String, customerId: String, contractSequenceNumber: String): Uri =
    try {
      createVideoFile(premiseId, customerId, contractSequenceNumber)
    } catch (e: IOException) {
      null
    }?.let { getFileUri(it) }!!

  // Use to compress and resize to specified dimensions
  @Throws(IOException::class)
  override fun compressResize(file: String) {
    val options = BitmapFactory.Options().apply {
      inJustDecodeBounds = true  // Set to true to avoid loading the bitmap into memory
    }
    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
    // allocated.
    BitmapFactory.decodeFile(file, options)
    val boundary = 768  // To compare against height
    val boundaryWidth = 1020  // To compare against width

    // Example: a 4032 by 3024 photo gives ceil(3024/768)=4 and ceil(4032/1020)=4, so it decodes at
    // one quarter, 1008 by 756.
    val heightRatio = ceil(options.outHeight / boundary.toDouble()).toInt()
    val widthRatio = ceil(options.outWidth / boundaryWidth.toDouble()).toInt()

    if (heightRatio > 1 || widthRatio > 1) {
      options.inSampleSize = if (heightRatio > widthRatio) heightRatio else widthRatio
    }

    val matrix = Matrix()

    options.inJustDecodeBounds = false
    val preCompressedBitmap = BitmapFactory.decodeFile(file, options)
    // Opening this stream truncates the source file, so it must come after the decode on the line
    // above.
    val out = FileOutputStream(file)
    val compressedBitmap =
      Bitmap.createBitmap(preCompressedBitmap, 0, 0, preCompressedBitmap.width, preCompressedBitmap.height, matrix, true)
    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
    out.close()
  }


  override fun compressResize(uri: Uri, destinationFile: File, contentResolver: ContentResolver): Uri? {
    // Step 1: Determine the orientation
    val orientation = contentResolver.openInputStream(uri)?.use { stream ->
      val exif = ExifInterface(stream)
      exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } ?: throw IOException("Failed to open input stream for Exif data")

    val rotationDegrees = when (orientation) {
      // Flip and transpose orientations fall to the else branch and are left unrotated.
      ExifInterface.ORIENTATION_ROTATE_90 -> 90
      ExifInterface.ORIENTATION_ROTATE_180 -> 180
      ExifInterface.ORIENTATION_ROTATE_270 -> 270
      else -> 0
    }

    // Step 2: Load the bitmap and scale it if necessary
    val options = BitmapFactory.Options().apply {
      inJustDecodeBounds = true  // Set true to read dimensions
    }

    // Each pass opens a fresh stream because the previous decode has consumed the earlier one.
    contentResolver.openInputStream(uri)?.use { stream ->
      BitmapFactory.decodeStream(stream, null, options)
    }

    val heightRatio = ceil(options.outHeight / 768.0).toInt()
    val widthRatio = ceil(options.outWidth / 1020.0).toInt()

    // Without a greater-than-one guard, a ratio of 1 or 0 gives inSampleSize 1 or 0, which
    // BitmapFactory treats as no subsampling.
    options.inSampleSize = if (heightRatio > widthRatio) heightRatio else widthRatio
    options.inJustDecodeBounds = false

    // If the stream cannot be opened or the decode fails, null is returned and the destination is
    // not written.
    val scaledBitmap = contentResolver.openInputStream(uri)?.use { stream ->
      BitmapFactory.decodeStream(stream, null, options)
    } ?: return null

    // Step 3: Rotate the bitmap
    val rotatedBitmap = if (rotationDegrees != 0 && scaledBitmap != null) {
      val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
      // A 90 or 270 degree matrix swaps the output's width and height.
      Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
    } else {
      scaledBitmap
    }

    // Step 4: Compress Bitmap to File
    FileOutputStream(destinationFile).use { out ->
      rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }

    // Both bitmaps are released only after the JPEG is written; when no rotation happened they are
    // the same object.
    scaledBitmap?.recycle()
    rotatedBitmap?.recycle()

    // Return URI associated with the compressed file
    return getFileUri(destinationFile)
  }
}
