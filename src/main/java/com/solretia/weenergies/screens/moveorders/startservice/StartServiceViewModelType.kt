/*
 * A Kodein type token that keeps the full StartServiceViewModel type for dependency lookups.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import org.kodein.di.TypeReference

class StartServiceViewModelType : TypeReference<StartServiceViewModel>()
