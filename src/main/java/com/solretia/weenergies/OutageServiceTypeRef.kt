/*
 * Kodein type token that lets the container resolve OutageService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.OutageService
import org.kodein.di.TypeReference

internal class OutageServiceTypeRef : TypeReference<OutageService>()
