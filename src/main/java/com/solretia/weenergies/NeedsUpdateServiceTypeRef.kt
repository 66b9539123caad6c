/*
 * Type token letting Kodein bindings and lookups key on NeedsUpdateService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.NeedsUpdateService

import org.kodein.di.TypeReference

class NeedsUpdateServiceTypeRef : TypeReference<NeedsUpdateService>()
