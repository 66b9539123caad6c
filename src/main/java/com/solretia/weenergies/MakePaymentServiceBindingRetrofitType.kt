/*
 * Captures the generic type Retrofit so Kodein can look it up despite erasure.
 */
package com.solretia.weenergies

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class MakePaymentServiceBindingRetrofitType : TypeReference<Retrofit>()
