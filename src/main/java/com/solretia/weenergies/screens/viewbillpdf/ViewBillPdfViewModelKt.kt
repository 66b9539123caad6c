/*
 * Keeps the standard PDF MIME type, visible only inside this file.
 */
package com.solretia.weenergies.screens.viewbillpdf

private const val FILE_TYPE_PDF = "application/pdf"
