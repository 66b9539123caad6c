/*
 * Type token letting Kodein bindings and lookups key on AppMaintenance.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.retrofit.AppMaintenance

import org.kodein.di.TypeReference

class AppMaintenanceTypeRef : TypeReference<AppMaintenance>()
