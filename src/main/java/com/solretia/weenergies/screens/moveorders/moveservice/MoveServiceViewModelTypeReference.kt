package com.solretia.weenergies.screens.moveorders.moveservice

import org.kodein.di.TypeReference

/**
 * The subclass keeps MoveServiceViewModel as a real type argument, which generic erasure would
 * otherwise drop.
 */
class MoveServiceViewModelTypeReference : TypeReference<MoveServiceViewModel>()
