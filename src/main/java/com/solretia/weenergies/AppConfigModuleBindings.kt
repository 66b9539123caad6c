/*
 * Registers a singleton AuthServiceConfig on a Kodein builder, filled from Android string
 * resources. The singleton block runs lazily on first retrieval and reads Context from the same
 * container, so a Context binding must exist by then. Later lookups reuse that one instance, so
 * changes to the resources after the first lookup are not picked up.
 */
package com.solretia.weenergies

import android.content.Context

import com.solretia.weenergies.service.AuthServiceConfig

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object AppConfigModuleBindings : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        builder.bind<AuthServiceConfig>() with builder.singleton {
            val context = instance<Context>()
            // The scope value is a formatted resource: the client ID string is passed as its
            // format argument and fills the placeholder in the scope text.
            AuthServiceConfig(
                configurationUrl = context.resources.getString(R.string.auth_config_url),
                apiKey = context.resources.getString(R.string.apigee_api_key),
                clientId = context.resources.getString(R.string.auth_client_id),
                scope = context.resources.getString(R.string.auth_scope, context.resources.getString(R.string.auth_client_id)),
                authRedirectUrl = context.resources.getString(R.string.auth_auth_redirect_url),
                logoutRedirectUrl = context.resources.getString(R.string.auth_logout_redirect_url),
                policySignIn = context.resources.getString(R.string.auth_policy_signin),
                policySignUp = context.resources.getString(R.string.auth_policy_signup),
                policyChangePassword = context.resources.getString(R.string.auth_policy_change_password)
            )
        }
    }
}
