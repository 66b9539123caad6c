/*
 * Builds the ExternalVendorService API client from the Retrofit instance that Kodein holds under
 * the EXTERNAL_VENDOR tag.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ExternalVendorService

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

import retrofit2.Retrofit

internal object ExternalVendorServiceProvider : (NoArgSimpleBindingKodein<*>) -> ExternalVendorService {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ExternalVendorService =
          kodein.let {
            // Any other tag would resolve a different Retrofit binding, and create returns a proxy
            // that implements the service interface.
            val retrofit: Retrofit = kodein.dkodein.Instance<Retrofit>(TT(RetrofitTypeRef()), "EXTERNAL_VENDOR");
            retrofit.create(ExternalVendorService::class.java);
          }
}
