/*
 * Type token capturing Boolean for exact-type Kodein lookups.
 */
package com.solretia.weenergies.screens.onboarding

import org.kodein.di.TypeReference

internal class BooleanTypeReference : TypeReference<Boolean>()
