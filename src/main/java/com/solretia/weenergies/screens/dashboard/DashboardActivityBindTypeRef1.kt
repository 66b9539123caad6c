/*
 * Subclassing Kodein's TypeReference keeps the AuthService type readable at runtime.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.AuthService

import org.kodein.di.TypeReference

class DashboardActivityBindTypeRef1 : TypeReference<AuthService>()
