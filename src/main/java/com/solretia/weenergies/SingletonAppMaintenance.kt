/*
 * Subclassing TypeReference keeps the AppMaintenance type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.retrofit.AppMaintenance

import org.kodein.di.TypeReference

class SingletonAppMaintenance : TypeReference<AppMaintenance>()
