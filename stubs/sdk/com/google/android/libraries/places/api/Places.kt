// Stand-in for Places autocomplete (com.google.android.libraries.places): Places, the SDK's start call; the stand-in needs no key.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        initialized = true
    }

    @JvmStatic
    fun isInitialized() = initialized
}
