package com.solretia.weenergies.screens.moveorders.moveservice

import org.kodein.di.TypeReference

/**
 * Subclassing keeps MoveServiceViewModel as a type argument at runtime for Kodein lookups.
 */
class MoveServiceViewModelTypeReference : TypeReference<MoveServiceViewModel>()
