package com.solretia.weenergies.screens.moveorders.stopservice

import org.kodein.di.TypeReference

/**
 * Subclassing keeps the generic argument at runtime, so Kodein can resolve StopServiceViewModel.
 * Subclassing keeps the generic type at runtime for the Kodein lookup.
 */
class StopServiceViewModelTypeReference : TypeReference<StopServiceViewModel>()
