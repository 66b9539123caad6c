/*
 * Kodein type token for StopServiceViewModel, with the same body as the BindType token.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import org.kodein.di.TypeReference

class StopServiceViewModelInstanceType : TypeReference<StopServiceViewModel>()
