/*
 * A second Kodein type token for StartServiceViewModel, naming the same type.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import org.kodein.di.TypeReference

class StartServiceViewModelReferenceAlt: TypeReference<StartServiceViewModel>()
