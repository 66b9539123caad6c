/*
 * Subclassing Kodein's TypeReference captures StartServiceViewModel as a type token for lookups.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import org.kodein.di.TypeReference

class StartServiceViewModelReference: TypeReference<StartServiceViewModel>()
