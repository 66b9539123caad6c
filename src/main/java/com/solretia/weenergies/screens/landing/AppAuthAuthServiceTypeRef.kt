/*
 * Kodein type token for AppAuthAuthService, visible only inside this module.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.service.impl.AppAuthAuthService

import org.kodein.di.TypeReference

internal class AppAuthAuthServiceTypeRef : TypeReference<AppAuthAuthService>()
