/*
 * Type token letting Kodein bindings and lookups key on ExternalVendorService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ExternalVendorService

import org.kodein.di.TypeReference

class ExternalVendorServiceTypeRef : TypeReference<ExternalVendorService>()
