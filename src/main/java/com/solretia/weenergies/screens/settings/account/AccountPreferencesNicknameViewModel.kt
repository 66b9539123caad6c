/*
 * Backs a screen that edits the selected account's nickname. One selected-account key is read from
 * the accounts data store and reused to show the current nickname, to save an edit and to check
 * for unsaved changes on back. Saves go through the data store and then re-broadcast the selected
 * account. Results reach the screen only through the two navigator processors, and every path maps
 * a no-internet DataError to UIError.NoInternet and any other DataError to UIError.General.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toUiFormValidationError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.screens.datastore.broadcastSelectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountKey
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AccountPreferencesNicknameViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AccountPreferencesNicknameViewModel>() {

    // The first emitted key of the currently selected account.
    private val selectedAccountKey: Maybe<Either<DataError, AccountKey>> =
        accountsDataStore.selectedAccountKey(loadingSpinnerViewModel).firstElement()

    val navigator = Navigator()

    // The selected account's nickname, or empty when it has none.
    val nickname: Flowable<Either<UIError, StringResource>> = refresher.addMaybe {
        // A key with no nickname yields StringResource.EMPTY rather than an error, so the field
        // starts blank.
        selectedAccountKey.map { eitherAccountKey ->
            eitherAccountKey.map { accountKey ->
                accountKey.nickname?.let { StringResource.wrap(it) } ?: StringResource.EMPTY
            }
        }.map { eitherNickname ->
            eitherNickname.fold(
                { dataError ->
                    when (dataError) {
                        is DataError.NoInternetConnection -> UIError.NoInternet.uiModelError
                        else -> UIError.General.uiModelError
                    }
                },
                { stringResource ->
                    stringResource.uiModelSuccess
                }
            )
        }
    }

    /**
     * An empty nickname is rejected before the data store is touched: the screen gets a form
     * validation error on leaveNicknameFragment and nothing is written.
     */
    fun saveNickname(currentNickname: String) {
        if (currentNickname.isEmpty()) {
            navigator.leaveNicknameFragment.onNext(
                StringResource(R.string.account_nickname_error).toUiFormValidationError().uiModelError
            )
        } else {
            // The primary flag is passed back unchanged from the key, so only the nickname
            // changes. The loading spinner tracks the write, and broadcastSelectedAccount must
            // complete before the result is passed on. The subscription is kept in disposables.
            disposables +=
                selectedAccountKey.flatMap { eitherAccountKey ->
                    eitherAccountKey.flatMapSingle { accountKey ->
                        accountsDataStore.setNicknameAndPrimary(
                            accountKey.accountKey,
                            currentNickname,
                            accountKey.isPrimary
                        )
                            .monitoredBy(loadingSpinnerViewModel)
                            .map { result -> result.map { currentNickname } }
                            .flatMap { result ->
                                accountsDataStore.broadcastSelectedAccount().andThen(Single.just(result))
                            }
                    }.toMaybe()
                }.subscribeBy { eitherSetNickname ->
                    navigator.leaveNicknameFragment.onNext(
                        eitherSetNickname.fold(
                            { dataError ->
                                when (dataError) {
                                    is DataError.NoInternetConnection -> UIError.NoInternet.uiModelError
                                    else -> UIError.General.uiModelError
                                }
                            },
                            {
                                // The saved nickname carried through the chain is dropped here, so
                                // the screen learns only that the save succeeded.
                                Unit.uiModelSuccess
                            }
                        )
                    )
                }
        }
    }

    /**
     * When shouldSave is false, the screen is left without any write. When it is true, this goes
     * through saveNickname, including its empty-input check.
     */
    fun handleConfirmResult(shouldSave: Boolean, nickname: String) {
        if (shouldSave) {
            saveNickname(nickname)
        } else {
            navigator.leaveNicknameFragment.onNext(uiModelUnit)
        }
    }

    /**
     * Compares the stored nickname with the field text. For example, stored "Home" and typed
     * "Home" leaves at once, while typed "Homes" asks first. A stored null never equals the text,
     * even an empty field, so such an account always gets the dialog.
     */
    fun onBackPressed(currentNickname: String) {
        disposables += selectedAccountKey.map { eitherAccountKey ->
            eitherAccountKey.map { accountKey ->
                accountKey.nickname == currentNickname
            }
        }.map { eitherIsEqual ->
            eitherIsEqual.fold(
                { dataError ->
                    when (dataError) {
                        is DataError.NoInternetConnection -> UIError.NoInternet.uiModelError
                        else -> UIError.General.uiModelError
                    }
                },
                { isEqual ->
                    isEqual.uiModelSuccess
                }
            )
        }.subscribeBy { eitherIsEqual ->
            eitherIsEqual.fold(
                { uiError ->
                    navigator.showUnsavedChangesDialog.onNext(uiError.uiModelError)
                },
                { isEqual ->
                    if (isEqual) {
                        // Nothing changed, so the screen is left without a prompt.
                        navigator.leaveNicknameFragment.onNext(uiModelUnit)
                    } else {
                        // A failed key lookup also goes to this processor, as an error value,
                        // instead of leaving the screen.
                        navigator.showUnsavedChangesDialog.onNext(uiModelUnit)
                    }
                }
            )
        }
    }

    /**
     * leaveNicknameFragment carries success, validation errors and save errors alike, so the
     * observer must check the Either before leaving.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showUnsavedChangesDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val leaveNicknameFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
