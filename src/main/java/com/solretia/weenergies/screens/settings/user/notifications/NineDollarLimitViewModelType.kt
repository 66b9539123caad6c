/*
 * Captures NotificationDollarLimitViewModel as a runtime type token for container lookups.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.TypeReference

internal class NineDollarLimitViewModelType : TypeReference<NotificationDollarLimitViewModel>()
