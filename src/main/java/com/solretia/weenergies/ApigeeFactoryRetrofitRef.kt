/*
 * Type token naming the Retrofit output of the String-keyed factory lookup.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class ApigeeFactoryRetrofitRef : TypeReference<Retrofit>()
