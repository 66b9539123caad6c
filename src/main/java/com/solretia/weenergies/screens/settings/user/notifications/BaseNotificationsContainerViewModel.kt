/*
 * Coordinates a notification settings screen built from child view models. Refreshes pass from
 * this model down to each child, and a child's parent refresher refreshes this model. On save,
 * every child is validated, the children's save-ready preference lists are merged, the selected
 * account is patched and broadcast, and opt-in and opt-out analytics are worked out against a
 * baseline captured at init. The navigator then receives a leave event carrying success or a
 * mapped error. A select-all checkbox follows the drawers registered as visible, and toggling it
 * pushes its state back into those drawers and into the children's expand flag.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import arrow.core.getOrElse
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.screens.datastore.broadcastSelectedAccount
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKeyOrFirst
import com.solretia.weenergies.screens.datastore.patchSelectedAccountPreferences
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.uimodels.getCategoryStringResource
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * The self-referencing type parameter VM is passed on to BaseViewModel, so each subclass names
 * itself here.
 */
abstract class BaseNotificationsContainerViewModel<VM : BaseNotificationsContainerViewModel<VM>>(
    internal val accountsDataStore: AccountsDataStore,
    private val childViewModels: List<BaseNotificationTypeViewModel<*, *>>,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
) : BaseViewModel<VM>() {

    /**
     * Baseline for the analytics diff, set once from the first merged list. While it is still
     * null, orEmpty in the tracking code makes every saved item count as opted in.
     */
    private var initialPreferences: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>? = null

    val navigator = Navigator()

    /**
     * Starts unchecked until the drawer states or a toggle say otherwise.
     */
    private val checkBoxStateProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    val checkBoxState: Flowable<Either<UIError, Boolean>> = checkBoxStateProcessor.map { it.uiModelSuccess }

    init {
        childViewModels.map { it.refresher }.forEach { childRefresher ->
            disposables += refresher.addAction {
                // Refreshing this view model refreshes every child view model
                childRefresher.refresh()
            }.subscribe()
        }
        childViewModels.map { it.parentRefresher }.forEach { childRefresher ->
            disposables += childRefresher.addAction {
                // A child asking its parent to refresh refreshes this view model
                refresher.refresh()
            }.subscribe()
        }
        // The modifyPreferenceList getter builds a fresh stream on each access, so this is its own
        // subscription. It fires only once every child's contactsForSaving has emitted, and the
        // null check keeps the first value.
        disposables += modifyPreferenceList
            .firstOrError()
            .subscribeBy { modifyResponse ->
                modifyResponse.fold({}, { def ->
                    if (initialPreferences == null) {
                        initialPreferences = def
                    }
                })
            }
    }

    /**
     * This is true when at least one child emits Right(true) from isValidForSave. A Left counts as
     * false, so children emitting Right(false), Left(e) and Right(true) give true. combineLatest
     * waits until every child has emitted.
     */
    val hasUnsavedChanges: Flowable<Either<UIError, Boolean>> =
        Flowable.combineLatest(childViewModels.map { it.isValidForSave() }) { outputs ->
            outputs
                .map { (it as Either<UIError, Boolean>).fold({ null }, { output -> output }) }
                .any { it == true }
                .uiModelSuccess
        }

    /**
     * Holds the drawer processors registered as visible. Because it is a set, re-adding the same
     * processor on later emissions has no effect.
     */
    internal val visibleDrawers = mutableSetOf<BehaviorProcessor<Either<DataError, Boolean>>>()

    /**
     * Acts on the answer from the unsaved-changes dialog: save, or leave without saving.
     */
    fun handleConfirmResult(shouldSave: Boolean) {
        if (shouldSave) onSaveClick()
        else navigator.leaveActivity.onNext(uiModelUnit)
    }

    /**
     * Steps run strictly in order: validate, then take the merged list, then patch, then
     * broadcast. Each flatMapSingle on Either stops at the first Left and carries it through to
     * the subscriber.
     */
    fun onSaveClick() {
        disposables += validatePreferences()
            .flatMap { it.flatMapSingle { modifyPreferenceList.firstOrError() } }
            .flatMap {
                // After the patch, broadcastSelectedAccount completes before the patch result
                // passes on. A Right result is replaced by the submitted list, so analytics
                // compares exactly what was sent.
                it.flatMapSingle { modifyList ->
                    accountsDataStore.patchSelectedAccountPreferences(modifyList)
                        .flatMap { accountsDataStore.broadcastSelectedAccount().andThen(Single.just(it)) }
                        .map { it.map { modifyList } }
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy { savedPreferences ->
                savedPreferences.fold({}, { pref -> trackNotificationPreferenceAnalytics(pref) })
                // Leave is emitted for both outcomes. On failure it carries the error instead of
                // Unit.
                navigator.leaveActivity.onNext(savedPreferences.fold({
                    val error = handleError(it)
                    when {
                        // NoInternetConnection becomes NoInternet only when handleError gave the
                        // default General. A subclass returning a more specific error keeps it.
                        it is DataError.NoInternetConnection && error is UIError.General -> UIError.NoInternet
                        else -> error
                    }.uiModelError
                }, { Unit.uiModelSuccess }))
            }
    }

    /**
     * Takes the first inputValidated value of every child. flatMapSingle merges them in completion
     * order, and reduce keeps the first Left to arrive: Right, Left(a), Right gives Left(a). With
     * no children, the seed dataModelUnit is returned.
     */
    private fun validatePreferences(): Single<Either<DataError, Unit>> = Flowable
        .fromIterable(childViewModels)
        .flatMapSingle { model -> model.inputValidated.firstOrError() }
        .reduce(dataModelUnit) { first, last -> if (first.isLeft()) first else last }

    /**
     * Hook for subclasses to map data errors to UI errors. The default is General for every error.
     */
    protected open fun handleError(dataError: DataError): UIError = UIError.General

    /**
     * Left outputs are dropped rather than propagated, so the result is always Right. For example,
     * child A giving [x, y] and child B giving Left yields Right([x, y]).
     */
    internal val modifyPreferenceList: Flowable<Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>>
        get() = Flowable.combineLatest(childViewModels.map { it.contactsForSaving }) {
            it.mapNotNull { output ->
                (output as Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>).fold({ null }, {
                        declaredPreferences -> declaredPreferences
                })
            }.flatten()
        }.map { it.dataModelSuccess }

    /**
     * Reads only the current unsaved-changes value, then stops listening.
     */
    fun onBackClick() {
        disposables += hasUnsavedChanges
            .take(1)
            .subscribe { hasChanges ->
                hasChanges.fold({ e -> navigator.showUnsavedChangesDialog.onNext(e.uiModelError) }, {})
                hasChanges.fold({}, { if (it) navigator.showUnsavedChangesDialog.onNext(uiModelUnit)
                else navigator.leaveActivity.onNext(uiModelUnit) })
            }
    }

    /**
     * Called from the checkbox toggle, so checking everything also expands every child and
     * unchecking collapses them.
     */
    private fun setExpandCollapse(isExpanded: Boolean) {
        childViewModels.forEach { it.setExpandCollapseFlag(isExpanded) }
    }

    /**
     * Each preference is flattened into one item per contact channel. dollarThreshold is filled
     * only for USAGE_THRESHOLD_DOLLAR_AMOUNT, and numberOfDays only for the three day-based types,
     * both from the first key value.
     */
    private fun trackNotificationPreferenceAnalytics(newPreferences: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>) {
        val initialPreferences = this.initialPreferences.orEmpty().flatMap { preference ->
            preference.contactsList.map { contact ->
                NotificationPreferenceItem(channel = contact.channel,
                    type = preference.type,
                    dollarThreshold = preference.keyValues?.takeIf { preference.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT }
                        ?.get(0)?.value?.toInt(),
                    numberOfDays = preference.keyValues?.takeIf {
                        preference.type in listOf(
                            NotificationType.BILL_DUE_DATE_APPROACHING,
                            NotificationType.APP_REMINDER,
                            NotificationType.SCHEDULED_USAGE_SUMMARY
                        )
                    }?.get(0)?.value?.toInt())
            }
        }
        val currentPreferences = newPreferences.flatMap { preference ->
            preference.contactsList.map { contact ->
                NotificationPreferenceItem(
                    channel = contact.channel,
                    type = preference.type,
                    dollarThreshold = preference.keyValues?.takeIf { preference.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT }
                        ?.get(0)?.value?.toInt(),
                    numberOfDays = preference.keyValues?.takeIf {
                        preference.type in listOf(
                            NotificationType.BILL_DUE_DATE_APPROACHING,
                            NotificationType.APP_REMINDER,
                            NotificationType.SCHEDULED_USAGE_SUMMARY
                        )
                    }?.get(0)?.value?.toInt(),
                )
            }
        }

        // List minus drops every element equal to one in the other list. So initial [(EMAIL,
        // BILL_DUE)] against current [(PUSH, BILL_DUE)] reports EMAIL as opted out and PUSH as
        // opted in.
        val optedOut = initialPreferences.minus(currentPreferences)
        val optedIn =
            currentPreferences.minus(initialPreferences)
        // Missing thresholds and day counts are reported as 0.
        optedOut.forEach { notification ->
            analyticsReporter.trackOptOutEvent(
                category = notification.type.getCategoryStringResource(),
                notification = notification.type,
                channel = notification.channel,
                dollarThreshold = notification.dollarThreshold ?: 0,
                numberOfDays = notification.numberOfDays ?: 0
            )
        }
        optedIn.forEach { notification ->
            analyticsReporter.trackOptInEvent(
                category = notification.type.getCategoryStringResource(),
                notification = notification.type,
                channel = notification.channel,
                dollarThreshold = notification.dollarThreshold ?: 0,
                numberOfDays = notification.numberOfDays ?: 0
            )
        }

        // A new dollar limit was submitted when the first threshold other than 0 differs
        // between the removed and the added preferences.
        val initialUsageThresholdDollarAmount =
            optedOut.firstOrNull { it.dollarThreshold != 0 }?.dollarThreshold
                ?: 0
        val newUsageThresholdDollarAmount = optedIn.firstOrNull {
            it.dollarThreshold != 0
        }?.dollarThreshold ?: 0

        // If the threshold changes from 50 to 75, the 50 item is opted out and the 75 item opted
        // in, so 50 ≠ 75 and the event fires. An unchanged threshold appears in neither list, and
        // 0 equals 0.
        if (newUsageThresholdDollarAmount != initialUsageThresholdDollarAmount) {
            analyticsReporter.trackSubmitDollarLimit()
        }
        // Checks whether the selected account's id matches the primary account key, and treats a
        // Left as false. The subscription stays open, so user properties are reported again
        // whenever the selected account emits.
        disposables += Flowable.combineLatest(accountsDataStore.selectedAccount(loadingSpinnerViewModel),
            accountsDataStore.getPrimaryAccountKeyOrFirst().toFlowable(),
            Either.combine2 { currentAccount, primaryAccount ->
                currentAccount.id == primaryAccount.accountKey
            }
        ).subscribe { isPrimaryAccount ->
            // User properties are only reported for the primary account
            if (isPrimaryAccount.getOrElse { false }) {
                // Each flag is true when any saved item has a type from that group.
                analyticsReporter.setUserProperties(
                    outageNotificationsEnabled = currentPreferences.any { it.type == NotificationType.OUTAGE_ALERT },
                    billingAndPaymentNotificationsEnabled = currentPreferences.any { it.type in listOf(
                        NotificationType.APP_REMINDER,
                        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT,
                        NotificationType.BILL_READY,
                        NotificationType.BILL_DUE_DATE_APPROACHING,
                        NotificationType.BILL_DUE,
                        NotificationType.PAYMENT_PROCESSED,
                        NotificationType.BILLING_ADJUSTMENT
                    )},
                    thresholdLimitNotificationsEnabled = currentPreferences.any { it.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT },
                    newsAndUpdatesNotificationsEnabled = currentPreferences.any { it.type == NotificationType.NEWS_UPDATES },
                    usageNotificationsEnabled = currentPreferences.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }
                )
            }
        }
    }

    /**
     * On every drawer emission, the drawer is added when isVisible and the checkbox is recomputed.
     * A BehaviorProcessor that already holds a value triggers this immediately on subscribe.
     */
    fun registerDrawerState(
        drawerState: BehaviorProcessor<Either<DataError, Boolean>>,
        isVisible: Boolean,
    ) {
        disposables += drawerState.subscribe {
            if (isVisible) visibleDrawers.add(drawerState)
            updateCheckboxState()
        }
    }

    /**
     * The drawers are set first, and each emission recomputes the checkbox through
     * registerDrawerState. The explicit onNext comes after, so the checkbox ends at isChecked even
     * with no visible drawers.
     */
    fun toggleCheckBoxState(isChecked: Boolean) {
        setAllVisibleDrawersState(isChecked)
        checkBoxStateProcessor.onNext(isChecked)
        setExpandCollapse(isChecked)
    }

    /**
     * An empty set gives false. The !! relies on drawers only being added from inside their own
     * subscription callback, by which point they hold a value.
     */
    internal fun updateCheckboxState() {
        val allChecked = visibleDrawers.isNotEmpty() &&
                visibleDrawers.all { it.value!! == true.dataModelSuccess }
        checkBoxStateProcessor.onNext(allChecked)
    }

    private fun setAllVisibleDrawersState(isChecked: Boolean) {
        visibleDrawers.forEach { it.onNext(isChecked.dataModelSuccess) }
    }

    /**
     * Both processors carry Either, so the screen receives either the error to show or Unit.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showUnsavedChangesDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val leaveActivity: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
