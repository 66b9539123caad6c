/*
 * Type token letting Kodein bindings and lookups key on MoveOrdersService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MoveOrdersService

import org.kodein.di.TypeReference

class MoveOrdersServiceTypeRef : TypeReference<MoveOrdersService>()
