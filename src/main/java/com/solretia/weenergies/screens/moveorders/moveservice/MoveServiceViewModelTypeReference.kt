package com.solretia.weenergies.screens.moveorders.moveservice

import org.kodein.di.TypeReference

/**
 * The subclass keeps MoveServiceViewModel as a real type argument, which generic erasure would
 * otherwise drop.
 * Subclassing keeps MoveServiceViewModel as a type argument at runtime for Kodein lookups.
 */
class MoveServiceViewModelTypeReference : TypeReference<MoveServiceViewModel>()
