/*
 * Builds the ApigeeNoAuthService API client from the Retrofit instance that Kodein holds under the
 * APIGEE_NO_AUTH tag.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ApigeeNoAuthService

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

import retrofit2.Retrofit

internal object ApigeeNoAuthServiceProvider : (NoArgSimpleBindingKodein<*>) -> ApigeeNoAuthService {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ApigeeNoAuthService =
          kodein.let {
            // The tag picks which Retrofit binding is used, and create returns a proxy that
            // implements the service interface.
            val retrofit: Retrofit = kodein.dkodein.Instance<Retrofit>(TT(RetrofitTypeRef()), "APIGEE_NO_AUTH");
            retrofit.create(ApigeeNoAuthService::class.java);
          }
}
