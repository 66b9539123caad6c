/*
 * Type token capturing PhotographyProvider so Kodein lookups keep the full type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.utils.PhotographyProvider
import org.kodein.di.TypeReference

internal class PhotographyProviderTypeReference : TypeReference<PhotographyProvider>()
