/*
 * Captures the StopServiceViewModel type as a Kodein TypeReference for lookups.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import org.kodein.di.TypeReference

class StopServiceViewModelTypeRef : TypeReference<StopServiceViewModel>()
