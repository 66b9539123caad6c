/*
 * Kodein type token carrying PhotographyProvider for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.utils.PhotographyProvider

import org.kodein.di.TypeReference

class PhotographyProviderTypeRef : TypeReference<PhotographyProvider>()
