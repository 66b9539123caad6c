/*
 * Builds the container for the outage notification screen by passing its dependencies to the
 * shared notifications container base.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * The base constructor takes its children as a list, so the outage view model goes in as its only
 * entry.
 */
class NotificationsOutagesContainerViewModel(accountsDataStore: AccountsDataStore,
                                             notificationOutagesViewModel:
                                                    NotificationOutagesViewModel,
                                             analyticsReporter: AnalyticsReporter,
                                             loadingSpinnerViewModel: LoadingSpinnerViewModel):
        BaseNotificationsContainerViewModel<NotificationsOutagesContainerViewModel>(
                accountsDataStore,
                listOf(notificationOutagesViewModel),
                analyticsReporter,
                loadingSpinnerViewModel)
