/*
 * Type token capturing Retrofit; the subclass keeps the generic type.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class RetrofitMultitonRetrofit2 : TypeReference<Retrofit>()
