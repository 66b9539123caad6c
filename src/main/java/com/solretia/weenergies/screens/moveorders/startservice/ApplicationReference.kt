/*
 * Subclassing Kodein's TypeReference captures the Android Application as a type token for lookups.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.app.Application
import org.kodein.di.TypeReference

class ApplicationReference: TypeReference<Application>()
