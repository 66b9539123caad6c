/*
 * Immutable holder for nine strings configuring sign-in, sign-up, password change, scope and
 * redirects, with value equality.
 */
package com.solretia.weenergies.service

data class AuthServiceConfig(val configurationUrl: String, val apiKey : String, val clientId : String, val scope : String,
                        val authRedirectUrl : String, val logoutRedirectUrl : String, val policySignUp: String,
                        val policySignIn: String, val policyChangePassword: String)
