/*
 * Type token for OkHttpClient, used to look up the no-auth client.
 */
package com.solretia.weenergies

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class ApigeeClientOkHttpClientRef :
    TypeReference<OkHttpClient>()
