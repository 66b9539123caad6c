/*
 * Subclassing TypeReference keeps the MoveOrdersService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MoveOrdersService

import org.kodein.di.TypeReference

class SingletonMoveOrdersService : TypeReference<MoveOrdersService>()
