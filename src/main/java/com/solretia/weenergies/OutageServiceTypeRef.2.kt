package com.solretia.weenergies

import com.solretia.weenergies.service.OutageService

import org.kodein.di.TypeReference

/**
 * Keeps the OutageService type available at runtime for Kodein binding lookup.
 */
class OutageServiceTypeRef : TypeReference<OutageService>()
