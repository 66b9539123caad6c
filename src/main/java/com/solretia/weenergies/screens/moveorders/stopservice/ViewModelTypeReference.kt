package com.solretia.weenergies.screens.moveorders.stopservice

import org.kodein.di.TypeReference

/**
 * Kodein type token used to retrieve the StopServiceViewModel instance.
 */
class ViewModelTypeReference : TypeReference<StopServiceViewModel>()
