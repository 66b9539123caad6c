/*
 * Holds an authentication response's deep link together with its AuthResponseType.
 */
package com.solretia.weenergies.azure

import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.service.AuthResponseType

data class AuthResponse(val deepLink: DeepLink, val type: AuthResponseType)
