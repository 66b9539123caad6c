package com.solretia.weenergies.screens.moveorders.startservice

import org.kodein.di.TypeReference

/**
 * The anonymous subclass keeps StartServiceViewModel's generic type at runtime, which erasure
 * would otherwise drop.
 */
class StartServiceViewModelTypeReference : TypeReference<StartServiceViewModel>()
