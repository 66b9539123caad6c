/*
 * Builds the outage summary card for whichever account is selected. The selected-account stream
 * drives everything: each of its emissions triggers a refresh that fetches that account's outage.
 * The card stream joins the latest outage with the latest account and picks a visible card or a
 * hidden one. Results and errors stay wrapped in Either until the last step, where they become
 * success or error UI models, and the loading spinner is tied to loading both the account and the
 * outage.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.ReportedOutage
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.uimodels.OutageSummaryCard
import com.solretia.weenergies.uimodels.OutageSummaryCardHidden
import com.solretia.weenergies.uimodels.OutageSummaryCardValid
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.getAsResource
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.monthDayTimeFormat
import com.solretia.weenergies.utils.monthDayTimeFormatAsterisk
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign

class OutageSummaryViewModel(
    internal val outageDataStore: OutageDataStore,
    accountDataStore: AccountsDataStore,
    private val dateProvider: DateProvider,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<OutageSummaryViewModel>() {
    /**
     * The same stream object feeds the outage fetch, the refresh subscription and the card stream,
     * and its loading is reported to the shared spinner.
     */
    private val selectedAccount = accountDataStore.selectedAccount(loadingSpinnerViewModel)

    /**
     * Each refresh takes only the first selected-account emission through firstOrError, fetches
     * that account's outage, and keeps the spinner shown while the fetch runs.
     */
    private val outage = refresher.addSingle(
        {
            selectedAccount
                .flatMapSingle { account ->
                    account.flatMapSingle { outageDataStore.getOutage(it) }
                }.firstOrError()
                .monitoredBy(loadingSpinnerViewModel)
        }
    )

    init {
        // Every new selected account triggers a refresh, so the outage is fetched again instead of
        // keeping the previous account's data.
        disposables += selectedAccount.subscribe { refresh() }
    }

    /**
     * This is a getter, so each read builds a new combined stream. combineLatest emits nothing
     * until both the outage and the account have emitted, and then emits again whenever either one
     * changes.
     */
    val outageCard: Flowable<Either<UIError, OutageSummaryCard>> get() {
        return Flowable.combineLatest(
            outage,
            selectedAccount,
            Either.combine2 { outage: Outage, account: Account ->
                if (outage is ReportedOutage && !account.isGasOnly) {
                    val estimateRestorationTime = outage.estimatedRestorationTime

                    // The cases are checked in order: no estimate, an estimate that has already
                    // passed, and otherwise the formatted time. For example, an estimate of 3:00
                    // PM read at 4:00 PM shows the re-assessing text.
                    val estimateReason = when {
                        estimateRestorationTime == null ->
                            StringResource(R.string.outage_not_yet_determined)
                        dateProvider.now() > outage.estimatedRestorationTime ->
                            StringResource(R.string.outage_re_assessing)
                        else -> when {
                            // A global estimate uses the asterisk format, so it reads differently
                            // from a local one.
                            outage.isGlobalErt ->
                                StringResource.wrap(monthDayTimeFormatAsterisk(estimateRestorationTime))
                            else -> StringResource.wrap(monthDayTimeFormat(estimateRestorationTime))
                        }
                    }

                    // isGlobalErt is true only for a global estimate that is still ahead of
                    // now, so a local estimate never marks the outage active.
                    OutageSummaryCardValid(
                        customersAffected = outage.customersAffected.toString(),
                        outageStartTime = monthDayTimeFormat(outage.outageStartTime),
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            monthDayTimeFormat(outage.lastUpdated)
                        ),
                        estimatedRestorationTime = estimateReason,
                        status = outage.statusShort?.getAsResource()
                            ?: StringResource(R.string.outage_status_short_default),
                        cause = outage.cause?.getAsResource()
                            ?: StringResource(R.string.outage_not_yet_determined),
                        isGlobalErt = outage.isGlobalErt && dateProvider.now() < outage.estimatedRestorationTime
                    )
                } else {
                    // Any outage that is not a ReportedOutage, and any gas-only account, gets the
                    // hidden card.
                    OutageSummaryCardHidden
                }
            }
        ).map {
            when (it) {
                is Either.Right -> it.b.getUiModelSuccess()
                // A missing connection gets its own error, every other data error is general
                is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                    .getUiModelError()
            }
        }
    }
}
