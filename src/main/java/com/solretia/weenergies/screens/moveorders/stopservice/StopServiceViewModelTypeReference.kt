package com.solretia.weenergies.screens.moveorders.stopservice

import org.kodein.di.TypeReference

/**
 * Subclassing keeps the generic argument at runtime, so Kodein can resolve StopServiceViewModel.
 */
class StopServiceViewModelTypeReference : TypeReference<StopServiceViewModel>()
