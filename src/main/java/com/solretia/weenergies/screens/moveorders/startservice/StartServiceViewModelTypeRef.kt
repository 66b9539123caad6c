/*
 * Subclassing Kodein's TypeReference captures StartServiceViewModel as a type token for Kodein
 * calls.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import org.kodein.di.TypeReference

class StartServiceViewModelTypeRef : TypeReference<StartServiceViewModel>()
