/*
 * Drives a two-screen service appointment flow: a list that splits the selected account's orders
 * into upcoming and completed, and a detail view for one chosen order. The list streams start from
 * the selected account and its restricted flag, fetch orders only for unrestricted accounts, and
 * turn each DataError into NoInternet or General for the view. Choosing an item stores it in a
 * behavior processor that all detail streams read, so onAppointmentDetailSelected must run before
 * onDetailsCallCustomerScreenClick or onLeaveAppChoice(true), which read its current value
 * directly. Navigation happens by emitting on the Navigator's processors, which the view observes.
 */
package com.solretia.weenergies.screens.appointments

import arrow.core.Either
import arrow.core.extensions.list.foldable.isNotEmpty
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.MoveFromAddress
import com.solretia.weenergies.models.OrderAppointment
import com.solretia.weenergies.models.OrderType
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * isWPS is fixed for the ViewModel's life and switches the detail message, the primary button text
 * and action, and the call-customer button between two sets of rules.
 */
class ServiceAppointmentsViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val moveOrdersDataStore: MoveOrdersDataStore,
    private val isWPS: Boolean,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<ServiceAppointmentsViewModel>() {

    /**
     * One Navigator per ViewModel; the view subscribes to its processors, and every handler below
     * signals navigation by emitting on them.
     */
    val navigator = Navigator()

    /**
     * BehaviorProcessor keeps the last selected order, so a detail stream subscribed after the
     * selection still receives it, and handlers can read it synchronously through value.
     */
    private val selectedAppProcessor: BehaviorProcessor<ServiceOrder> =
        BehaviorProcessor.create<ServiceOrder>()

    init {
        // Emitted at construction so the list screen is the first destination.
        navigator.showAppointmentsListFragment.onNext(uiModelUnit)
    }

    /**
     * A getter, so each read builds a new stream; every stream that combines it therefore starts
     * its own lookup, which takes only the first restriction value and reports loading through the
     * spinner.
     */
    private val isRestrictedAccount: Flowable<Either<DataError, Boolean>>
        get() =
            refresher.addSingle {
                accountsDataStore.isSelectedAccountRestricted().firstOrError()
            }
                .monitoredBy(loadingSpinnerViewModel)

    /**
     * Pairs the latest selected account with its restriction flag; a new account emission triggers
     * a new fetch through flatMapSingle.
     */
    private val appointmentList: Flowable<Either<DataError, List<ServiceOrder>>>
        get() =
            Flowable.combineLatest(
                accountsDataStore.selectedAccount(),
                isRestrictedAccount,
                Either.combine2 { account: Account, isRestricted: Boolean -> account to isRestricted }
            ).flatMapSingle {
                // Runs only on a successful pair; a restricted account gets an empty list without
                // a fetch, otherwise account.isClosed chooses which of the two status codes is
                // sent with the account id.
                it.flatMapSingle { (account, isRestricted) ->
                    if (isRestricted) {
                        // restricted accounts show no appointments
                        Single.just(emptyList<ServiceOrder>().dataModelSuccess)
                    } else
                        moveOrdersDataStore
                            .getServiceAppointments(
                                account.id,
                                if (!account.isClosed) "A"
                                else "F"
                            )
                            .monitoredBy(loadingSpinnerViewModel)
                }
            }

    /**
     * Anything not Completed counts as upcoming; orders typed [Completed, X, Y] give upcoming [X,
     * Y], and _completeList gives [Completed].
     */
    private val _upcomingList: Flowable<Either<DataError, List<ServiceOrder>>>
        get() = appointmentList
            .map { appointmentList ->
                appointmentList.map { list -> list.filter { it.orderType != OrderType.Completed } }
            }

    /**
     * NoInternetConnection becomes UIError.NoInternet and every other DataError becomes
     * UIError.General; the streams below map errors the same way.
     */
    val upcomingList: Flowable<Either<UIError, List<ServiceOrder>>>
        get() = _upcomingList.map { either ->
            when (either) {
                is Either.Right -> either.b.uiModelSuccess
                is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet
                else UIError.General).uiModelError
            }
        }

    /**
     * Emits true for a restricted account, so the view can show the restricted state instead of
     * the lists.
     */
    val restrictedStateVisibility: Flowable<Either<UIError, Boolean>>
        get() = isRestrictedAccount
            .map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General).uiModelError
                }
            }

    /**
     * Uses the nickname when it is non-null and falls back to the display address.
     */
    val restrictedAccountText: Flowable<Either<UIError, StringResource>>
        get() = accountsDataStore
            .selectedAccount()
            .map { result ->
                val either = result.map { account ->
                    StringResource(
                        R.string.service_appointments_list_restricted_access,
                        account.nickname ?: account.displayAddress
                    )
                }
                // Same error mapping as upcomingList, applied to the account lookup.
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General).uiModelError
                }
            }

    /**
     * Keeps only Completed orders; an error from the fetch passes through unchanged.
     */
    private val _completeList: Flowable<Either<DataError, List<ServiceOrder>>>
        get() = appointmentList
            .map { serviceOrders ->
                serviceOrders
                    .map { it.filter { it.orderType == OrderType.Completed } }
            }

    /**
     * Maps the completed list for the view, with the same NoInternet or General error split as
     * upcomingList.
     */
    val completeList: Flowable<Either<UIError, List<ServiceOrder>>>
        get() = _completeList
            .map { either ->
                when (either) {
                    is Either.Right -> either.b.uiModelSuccess
                    is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General).uiModelError
                }
            }

    /**
     * Shown only when there is at least one completed order and the account is not restricted; an
     * error in either input becomes an error for the view.
     */
    val completeListVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable
            .combineLatest(
                _completeList,
                isRestrictedAccount,
                Either.combine2 { appointmentList: List<ServiceOrder>, restrictedAccountEither: Boolean ->
                    appointmentList.isNotEmpty() && !restrictedAccountEither
                }
            )
            .map { result ->
                when (result) {
                    is Either.Right -> result.b.uiModelSuccess
                    is Either.Left -> (if (result.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General).uiModelError
                }
            }

    /**
     * Same rule as completeListVisibility, applied to the upcoming orders.
     */
    val upcomingListVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable
            .combineLatest(
                _upcomingList,
                isRestrictedAccount,
                Either.combine2 { appointmentList: List<ServiceOrder>, restrictedAccountEither: Boolean ->
                    appointmentList.isNotEmpty() && !restrictedAccountEither
                }
            ).map { result ->
                when (result) {
                    is Either.Right -> result.b.uiModelSuccess
                    is Either.Left -> (if (result.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General).uiModelError
                }
            }

    /**
     * Uses the unfiltered list: true only when the account has no orders at all and is not
     * restricted, so a restricted account, whose list is always empty, shows the restricted state
     * instead of the empty state.
     */
    val emptyStateVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable
            .combineLatest(
                appointmentList,
                isRestrictedAccount,
                Either.combine2 { appointmentList: List<ServiceOrder>, restrictedAccountEither: Boolean ->
                    appointmentList.isEmpty() && !restrictedAccountEither
                }
            ).map { result ->
                when (result) {
                    is Either.Right -> result.b.uiModelSuccess
                    is Either.Left -> (if (result.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General).uiModelError
                }
            }

    /**
     * Stores the order first so the detail streams already hold it when the detail screen opens.
     */
    fun onAppointmentDetailSelected(item: ServiceOrder) {
        selectedAppProcessor.onNext(item)

        // Inside with(item), appointmentList is the order's own list, not this ViewModel's stream;
        // the first and second appointment statuses are reported, with "" for a missing one, so an
        // order with one appointment reports (status0, "").
        with(item) {
            analyticsReporter.trackViewApptDetails(
                orderTypeCode,
                appointmentList.takeIf(List<OrderAppointment>::isNotEmpty)
                    ?.let { it[0].status }
                    ?: "",
                appointmentList.takeIf { it.size > 1 }
                    ?.let { it[1].status }
                    ?: ""
            )
        }

        // Opens the detail screen after the selection and analytics.
        navigator.showAppointmentDetailFragment.onNext(uiModelUnit)
    }

    /**
     * Reads the selected account once; on an error nothing is emitted and the screen does not
     * change.
     */
    fun onEmptyStateCallCustomerClick() {
        analyticsReporter.trackNoApptCustomerService()
        // Added to disposables so the one-shot read is disposed with the ViewModel.
        disposables += accountsDataStore
            .selectedAccount()
            .firstOrError()
            .subscribeBy(
                onSuccess = {
                    when (it) {
                        is Either.Right -> {
                            // Emits the call-customer screen with a message built from the
                            // account's display address.
                            navigator.showCallCustomerService.onNext(
                                it.b.run {
                                    val model = StringResource(
                                        R.string.service_appointments_list_call_customer_service,
                                        displayAddress
                                    ).uiModelSuccess
                                    model
                                }
                            )
                        }
                        is Either.Left -> it.a
                    }
                }
            )
    }

    /**
     * Opens the screen where the user can request more account access.
     */
    fun onIncreaseAccessLinkClicked() {
        navigator.showIncreaseAccessScreen.onNext(uiModelUnit)
    }

    /**
     * Each detail stream below re-emits whenever another order is selected.
     */
    val detailTitle: Flowable<Either<UIError, StringResource>>
        get() = selectedAppProcessor.map { detail -> detail.name.asResource.uiModelSuccess }

    /**
     * The stored address holds its lines separated by CRLF; they are split and handed to
     * MoveFromAddress for formatting.
     */
    val detailServiceAddress: Flowable<Either<UIError, StringResource>>
        get() = selectedAppProcessor.map { detail ->
            MoveFromAddress(detail.serviceAddress.split("\r\n")).formatted().asResource
                .uiModelSuccess
        }

    /**
     * An invalid phone number yields StringResource.EMPTY instead of a formatted number.
     */
    val detailContactPhoneNumber: Flowable<Either<UIError, StringResource>>
        get() = selectedAppProcessor.map { detail ->
            if (detail.contactPhoneNumber.isPhoneValid())
                PhoneNumberFormatter.format(detail.contactPhoneNumber).asResource
                    .uiModelSuccess
            else
                StringResource.EMPTY.uiModelSuccess
        }

    /**
     * Passes the selected order's appointments to the view unchanged.
     */
    val detailDateItems: Flowable<Either<UIError, List<OrderAppointment>>>
        get() = selectedAppProcessor.map { detail -> detail.appointmentList.uiModelSuccess }

    /**
     * Branches are tested in order and the first match wins; a WPS, autocomplete, updatable, not
     * completed order skips the first branch and matches the second, while a completed order that
     * is not autocomplete falls through to EMPTY.
     */
    val detailAppointmentMessage: Flowable<Either<UIError, StringResource>>
        get() = selectedAppProcessor.map { detail ->
            when {
                detail.isAutocomplete && !detail.canCancelOrUpdate &&
                        detail.orderType != OrderType.Completed ->
                    StringResource(R.string.service_app_detail_app_no_field_visit_wps)
                isWPS && detail.orderType != OrderType.Completed && detail.isAutocomplete ->
                    StringResource(R.string.service_app_detail_app_no_field_visit_wps)
                isWPS && detail.orderType != OrderType.Completed ->
                    StringResource(R.string.service_app_detail_app_call_customer_service_message)
                !detail.canCancelOrUpdate && detail.orderType != OrderType.Completed ->
                    StringResource(R.string.service_app_detail_app_call_customer_service_message)
                detail.isAutocomplete && detail.orderType == OrderType.Completed ->
                    StringResource(R.string.service_app_detail_app_no_field_visit_completed)
                detail.isAutocomplete ->
                    StringResource(R.string.service_app_detail_app_no_field_visit)
                else -> StringResource.EMPTY
            }.uiModelSuccess
        }

    /**
     * Visible exactly when detailAppointmentMessage chose a message other than EMPTY.
     */
    val detailAppointmentMessageVisibility: Flowable<Either<UIError, Boolean>>
        get() = detailAppointmentMessage.map { it.map { it != StringResource.EMPTY } }

    /**
     * Visible only for orders that cannot be cancelled or updated, and never under WPS.
     */
    val callCustomerButtonVisibility: Flowable<Either<UIError, Boolean>>
        get() = selectedAppProcessor.map { detail -> (!detail.canCancelOrUpdate && !isWPS).uiModelSuccess }

    /**
     * Hidden for completed orders, shown for every other order type.
     */
    val primaryButtonVisibility: Flowable<Either<UIError, Boolean>>
        get() = selectedAppProcessor
            .map { detail -> (detail.orderType != OrderType.Completed).uiModelSuccess }

    /**
     * Three cases that onDetailsPrimaryButtonClick mirrors: update for updatable orders, done for
     * the rest when not WPS, and contact customer for every order under WPS.
     */
    val primaryButtonText: Flowable<Either<UIError, StringResource>>
        get() = selectedAppProcessor.map { detail ->
            when {
                detail.canCancelOrUpdate && !isWPS ->
                    StringResource(R.string.service_app_detail_update_appointment_button)
                !detail.canCancelOrUpdate && !isWPS -> StringResource(R.string.button_done)
                else -> StringResource(R.string.service_app_detail_contact_customer_button)
            }.uiModelSuccess
        }

    fun onDetailsPrimaryButtonClick() {
        // Does nothing if no order has been selected yet.
        selectedAppProcessor.value?.let {
            when {
                // Updatable orders first go to a confirmation screen about leaving the app; the
                // answer arrives in onLeaveAppChoice.
                it.canCancelOrUpdate && !isWPS ->
                    navigator.showUpdateAppointmentLeavingAppFragment.onNext(uiModelUnit)
                // A non-WPS order that cannot be updated goes back to the list, matching the done
                // label.
                !it.canCancelOrUpdate && !isWPS ->
                    navigator.showAppointmentsListFragment.onNext(uiModelUnit)
                else -> onDetailsCallCustomerScreenClick()
            }
        }
    }

    /**
     * Reached from the primary button under WPS or from a direct click; requires a selected order.
     */
    fun onDetailsCallCustomerScreenClick() {
        analyticsReporter.trackIneligibleApptCustomerService()
        // Builds the message from the order's name and its raw, unformatted service address.
        navigator.showCallCustomerService.onNext(
            StringResource(
                R.string.service_appointments_call_customer_service,
                selectedAppProcessor.value!!.name, selectedAppProcessor.value!!.serviceAddress
            ).uiModelSuccess
        )
    }

    /**
     * Only an explicit true proceeds; false and null leave the user on the current screen.
     */
    fun onLeaveAppChoice(confirmed: Boolean?) {
        if (confirmed == true) {
            // Reports the same two statuses as onAppointmentDetailSelected, with "" for a missing
            // appointment.
            analyticsReporter.trackUpdateAppointment(
                selectedAppProcessor.value!!.orderTypeCode,
                selectedAppProcessor.value!!.appointmentList.takeIf(List<OrderAppointment>::isNotEmpty)
                    ?.let { it[0].status }
                    ?: "",
                selectedAppProcessor.value!!.appointmentList.takeIf { it.size > 1 }
                    ?.let { it[1].status }
                    ?: ""
            )
            // Signals the view to open the external update page once the choice is confirmed.
            navigator.launchExternalUrl.onNext(uiModelUnit)
        }
    }

    /**
     * Returns from the detail screen to the list.
     */
    fun onDetailsDoneButtonClick() {
        navigator.showAppointmentsListFragment.onNext(uiModelUnit)
    }

    /**
     * Asks the view to close the whole flow.
     */
    fun onCloseClick() {
        navigator.finish.onNext(uiModelUnit)
    }

    /**
     * Asks the view to show the toolbar and account selector.
     */
    fun setToolbarAndSelector() {
        navigator.showToolbarAndSelector.onNext(uiModelUnit)
    }

    /**
     * Returns from the call-customer screen to the list.
     */
    fun onCallCustomerScreenDoneClick() {
        navigator.showAppointmentsListFragment.onNext(uiModelUnit)
    }

    /**
     * Each processor stands for one navigation event; only showCallCustomerService carries data,
     * the message to display, and the others emit uiModelUnit.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val finish = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showAppointmentsListFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showIncreaseAccessScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showAppointmentDetailFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showCallCustomerService = NavigatorProcessor.create<Either<UIError, StringResource>>()
        val launchExternalUrl = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showErrorToUI = NavigatorProcessor.create<Either<UIError, Boolean>>()
        val showToolbarAndSelector = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showUpdateAppointmentLeavingAppFragment =
            NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
