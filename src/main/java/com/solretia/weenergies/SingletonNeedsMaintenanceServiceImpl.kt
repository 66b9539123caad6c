/*
 * Subclassing TypeReference keeps the concrete NeedsMaintenanceServiceImpl type as a Kodein type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.NeedsMaintenanceServiceImpl

import org.kodein.di.TypeReference

class SingletonNeedsMaintenanceServiceImpl : TypeReference<NeedsMaintenanceServiceImpl>()
