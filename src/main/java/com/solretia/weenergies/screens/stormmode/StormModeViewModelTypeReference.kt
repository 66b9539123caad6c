package com.solretia.weenergies.screens.stormmode

import org.kodein.di.TypeReference

// Dependency injection using Kodein
class StormModeViewModelTypeReference : TypeReference<StormModeViewModel>()
