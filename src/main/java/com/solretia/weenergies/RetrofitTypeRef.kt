/*
 * Type token for Retrofit, passed through TT(...) when providers look up tagged Retrofit
 * instances.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference

import retrofit2.Retrofit

class RetrofitTypeRef : TypeReference<Retrofit>()
