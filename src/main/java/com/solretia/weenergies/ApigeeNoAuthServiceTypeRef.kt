/*
 * Type token letting Kodein bindings and lookups key on ApigeeNoAuthService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ApigeeNoAuthService

import org.kodein.di.TypeReference

class ApigeeNoAuthServiceTypeRef : TypeReference<ApigeeNoAuthService>()
