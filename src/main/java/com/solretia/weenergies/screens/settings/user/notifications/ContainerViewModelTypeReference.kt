/*
 * Captures the container view model type for Kodein generic-type lookups.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.TypeReference

class ContainerViewModelTypeReference :
    TypeReference<NotificationsBillingsAndPaymentsContainerViewModel>()
