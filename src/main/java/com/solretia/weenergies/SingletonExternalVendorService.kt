/*
 * Subclassing TypeReference keeps the ExternalVendorService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ExternalVendorService

import org.kodein.di.TypeReference

class SingletonExternalVendorService : TypeReference<ExternalVendorService>()
