/*
 * Captures Boolean as a runtime type token source for Kodein bindings.
 */
package com.solretia.weenergies.screens.onboarding

import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class KodeinTwoBooleanTypeRef : TypeReference<Boolean>()
