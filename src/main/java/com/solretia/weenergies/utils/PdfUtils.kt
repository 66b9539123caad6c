/*
 * Turns a base64 PDF into a readable file descriptor in the external cache. It also opens a PDF
 * URL in an external viewer or, when none is available, in WebActivity.
 */
package com.solretia.weenergies.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.screens.web.WebActivity
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object PdfUtils{

    /**
     * Replaces any cached file of the same name, writes the decoded bytes, then emits a read-only
     * descriptor. An IOException becomes an error signal, and the descriptor is mapped into the
     * Either result through dataModelSuccess.
     */
    fun getPdfFileDescriptor(
        base64String: String,
        context: Context,
        namePdfComplete: String,
    ): Single<Either<DataError, ParcelFileDescriptor>> =        Single.create<ParcelFileDescriptor> { emitter ->
            val file = File(context.externalCacheDir, namePdfComplete)
            try {
                if (file.exists()) file.delete()
                Base64.decode(base64String, Base64.DEFAULT)
                    .also { FileOutputStream(file).use { os -> os.write(it); os.flush() } }
                    .also { emitter.onSuccess(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) }
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }.map { it.dataModelSuccess }

    fun openPdfChooser(context: Context, pdfUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf")
        // No activity handles application/pdf for this URI, so the URL is formatted into a string
        // resource link and shown in WebActivity.
        if (intent.resolveActivity(context.packageManager) == null) {
            WebActivity.start(
                context,
                context.getString(R.string.google_drive_pdf_viewer_link, pdfUrl)
            )
        } else {
            val chooser = Intent.createChooser(
                intent,
                context.getString(R.string.chooser_open_pdf)
            )
            // NEW_TASK lets startActivity work when context is not an Activity.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        }
    }
}
