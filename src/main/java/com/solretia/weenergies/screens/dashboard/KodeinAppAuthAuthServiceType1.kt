/*
 * Captures AppAuthAuthService as a Kodein TypeReference so generic binding lookups can name it.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.impl.AppAuthAuthService
import org.kodein.di.TypeReference

class KodeinAppAuthAuthServiceType0_1 : TypeReference<AppAuthAuthService>()
