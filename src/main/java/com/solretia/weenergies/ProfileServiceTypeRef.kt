/*
 * Type token letting Kodein bindings and lookups key on ProfileService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ProfileService

import org.kodein.di.TypeReference

class ProfileServiceTypeRef : TypeReference<ProfileService>()
