/*
 * Type token capturing Retrofit, separate class for its own lookup.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class RetrofitBindRetrofit6 : TypeReference<Retrofit>()
