/*
 * Builds the schedule-appointment screen's header title and turns its three button clicks into
 * navigation events. The header joins the profile's first name with the selected account's
 * nickname, or its display address when there is no nickname. Any data error becomes a UIError
 * instead: NoInternet for a missing connection and General otherwise. Each click first emits on
 * one of the Navigator's processors, which the view observes, and then reports an analytics event.
 * The selected-account stream is created once per view model and is shared by every header stream
 * built from it.
 */
package com.solretia.weenergies.screens.appointments

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable

class ScheduleAppointmentViewModel(
    accountsDataStore: AccountsDataStore,
    private val profileDataStore: ProfileDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<ScheduleAppointmentViewModel>() {

    val navigator = Navigator()

    /**
     * Built once at construction and tied to the same loading spinner view model used below, so
     * each header stream reuses this one source.
     */
    private val selectedAccount: Flowable<Either<DataError, Account>> =
            accountsDataStore.selectedAccount(loadingSpinnerViewModel)

    // Observables
    val inspectionHeaderTitle: Flowable<Either<UIError, StringResource>>
    get() {
        // Nickname of the selected account, falling back to its display address
        val property: Flowable<Either<DataError, String>> = selectedAccount.map { account ->
            account.map { it.nickname ?: it.displayAddress }
        }
        // combineLatest emits nothing until both the first name and the property have emitted
        // once. After that, a new value from either side is recombined with the latest value from
        // the other. The lambda takes plain strings, so combine2 is what joins the two Either
        // values. A new chain is built on every read of this getter.
        val header: Flowable<Either<DataError, StringResource>> = Flowable.combineLatest(
                profileDataStore.getFirstName().toFlowable(),
                property,
                combine2(Either.Companion) { name: String, property: String ->
                    StringResource(R.string.schedule_appointment_header_title, name, property)
                }
        )
        return header.monitoredBy(loadingSpinnerViewModel)
                .map<Either<UIError, StringResource>> { either ->
                    when (either) {
                        is Either.Right -> either.b.uiModelSuccess
                        is Either.Left -> {
                            // Example: DataError.NoInternetConnection maps to UIError.NoInternet,
                            // and any other DataError maps to UIError.General.
                            val error: UIError = if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                            error.uiModelError
                        }
                    }
                }
    }

    // Actions
    fun onScheduleOnlineClick() {
        // The URL is passed as a string resource wrapped as a success, so it is resolved on the
        // view side.
        navigator.launchWebsite.onNext(StringResource(R.string.appointment_scheduling_url).uiModelSuccess)
        analyticsReporter.trackScheduleAppointmentOnlineClick()
    }

    fun onCallToScheduleClick() {
        // The navigation event is always emitted before its analytics call, and the same holds in
        // the other two click handlers.
        navigator.launchSupportCallDialog.onNext(WecPhoneNumber.TECHNICAL_SUPPORT.uiModelSuccess)
        analyticsReporter.trackScheduleAppointmentCallClick()
    }

    fun onCloseClick() {
        navigator.finish.onNext(uiModelUnit)
        analyticsReporter.trackScheduleAppointmentClose()
    }

    // Class
    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Each processor carries an Either so that its events use the same success/error model as
         * the screen's other streams.
         */
        val finish: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchWebsite: NavigatorProcessor<Either<UIError, StringResource>> = NavigatorProcessor.create()
        val launchSupportCallDialog: NavigatorProcessor<Either<UIError, WecPhoneNumber>> = NavigatorProcessor.create()
    }
}
