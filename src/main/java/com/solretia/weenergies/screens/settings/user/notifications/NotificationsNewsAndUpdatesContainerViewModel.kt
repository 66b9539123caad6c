/*
 * Builds the container for the news and updates notification screen by handing its dependencies to
 * the shared notifications container base.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * The single child view model is wrapped in a one-element list, which is the form the base
 * constructor takes.
 */
class NotificationsNewsAndUpdatesContainerViewModel(accountsDataStore: AccountsDataStore,
                                                    notificationNewsAndUpdatesViewModel:
                                                        NotificationNewsAndUpdatesViewModel,
                                                    analyticsReporter: AnalyticsReporter,
                                                    loadingSpinnerViewModel: LoadingSpinnerViewModel):
        BaseNotificationsContainerViewModel<NotificationsNewsAndUpdatesContainerViewModel>(
                accountsDataStore,
                listOf(notificationNewsAndUpdatesViewModel),
                analyticsReporter,
                loadingSpinnerViewModel)
