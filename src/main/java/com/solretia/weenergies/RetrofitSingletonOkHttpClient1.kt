/*
 * Type token capturing OkHttpClient; the subclass keeps the generic type.
 */
package com.solretia.weenergies

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class RetrofitSingletonOkHttpClient1 : TypeReference<OkHttpClient>()
