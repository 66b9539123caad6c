/*
 * Decodes URL-safe Base64, where '-' and '_' stand in for '+' and '/', into UTF-8 text.
 */
package com.solretia.weenergies.utils

import android.util.Base64

import kotlin.text.Charsets

class Base64Decoder {
    fun decode(encodedString: String): String {
        val base64Bytes = Base64.decode(encodedString, Base64.URL_SAFE)
        return base64Bytes.toString(Charsets.UTF_8)
    }
}
