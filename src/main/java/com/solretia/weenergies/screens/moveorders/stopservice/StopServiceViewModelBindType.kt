/*
 * Kodein type token for StopServiceViewModel, with the same body as the InstanceType token.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import org.kodein.di.TypeReference

class StopServiceViewModelBindType : TypeReference<StopServiceViewModel>()
