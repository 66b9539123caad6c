package com.solretia.weenergies.screens.moveorders.startservice

import org.kodein.di.TypeReference

/**
 * [TypeReference] used for automatic injection of [StartServiceViewModel]
 */
class StartServiceViewModelTypeReference : TypeReference<StartServiceViewModel>()
