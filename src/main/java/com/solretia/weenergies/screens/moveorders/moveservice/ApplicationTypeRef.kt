/*
 * Kodein type reference that lets MoveServiceViewModelBinding resolve the Application instance.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.app.Application
import org.kodein.di.TypeReference

class ApplicationTypeRef : TypeReference<Application>()
