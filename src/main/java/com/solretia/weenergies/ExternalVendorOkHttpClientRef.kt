/*
 * Type token for OkHttpClient, looked up under the NO_AUTH_HTTP_CLIENT tag.
 */
package com.solretia.weenergies

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class ExternalVendorOkHttpClientRef : TypeReference<OkHttpClient>()
