/*
 * Type token naming the Retrofit output of the auth config factory.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class AuthConfigRetrofitRef :
    TypeReference<Retrofit>()
