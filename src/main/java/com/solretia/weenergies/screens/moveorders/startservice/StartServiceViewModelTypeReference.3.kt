package com.solretia.weenergies.screens.moveorders.startservice

import org.kodein.di.TypeReference

/**
 * Subclass captures StartServiceViewModel as a generic argument, surviving erasure for Kodein
 * lookups.
 */
class StartServiceViewModelTypeReference : TypeReference<StartServiceViewModel>()
