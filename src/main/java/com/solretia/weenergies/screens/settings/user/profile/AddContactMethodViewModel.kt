/*
 * Turns typed text into a new email or phone contact method and drives this screen's navigation.
 * onSaveNewInputClick picks a path from the constructor's contact type. Each path cleans the text,
 * checks it locally, then calls ContactMethodsDataStore.addContact while the loading spinner view
 * model monitors the request. No result is returned: outcomes and back-press decisions are pushed
 * as Either values into the Navigator processors, which the screen observes.
 */
package com.solretia.weenergies.screens.settings.user.profile

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.base.toUiFormValidationError
import com.solretia.weenergies.base.toViewModelUnit
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.models.ContactMethodType
import com.solretia.weenergies.uimodels.ContactType
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.withoutComplete
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AddContactMethodViewModel(
    private val contactType: ContactType,
    private val contactMethodsDataStore: ContactMethodsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AddContactMethodViewModel>() {
    /**
     * Created once per view model, so every event below reaches the same processors.
     */
    val navigator = Navigator()

    fun onSaveNewInputClick(contactInfo: String) {
        // Only EMAIL and PHONE act; any other ContactType emits no event at all.
        when (contactType) {
            ContactType.EMAIL -> addNewEmail(contactInfo)
            ContactType.PHONE -> addNewPhoneNumber(contactInfo)
            // dummy no-op
            else -> {}
        }
    }

    private fun addNewEmail(email: String) {
        val emailSansWhitespace = email.filterNot { it.isWhitespace() }
        if (emailSansWhitespace.isEmailValid()) {
            // The store is called only after the local check passes, and the subscription is added
            // to the inherited disposables.
            disposables += contactMethodsDataStore.addContact(
                emailSansWhitespace,
                ContactMethodType.EMAIL.stringValue,
                false
            ).map {
                // Return success object
                it.toViewModelUnit()
            }.withoutComplete()
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy {
                    // Right fires addContactMethod; Left goes out on exitScreen as the same
                    // invalid-email form error the local check uses.
                    when (it) {
                        is Either.Right -> navigator.addContactMethod.onNext(getUiModelUnit())
                        is Either.Left -> navigator.exitScreen.onNext(
                            getUiModelError(
                                toUiFormValidationError(
                                    StringResource(R.string.inline_error_invalid_email)
                                )
                            )
                        )
                    }
                }
        } else {
            // Text failing isEmailValid never reaches the store.
            navigator.exitScreen.onNext(
                getUiModelError(
                    toUiFormValidationError(
                        StringResource(R.string.inline_error_invalid_email)
                    )
                )
            )
        }
    }

    private fun addNewPhoneNumber(phoneNumber: String) {
        // Store only the numbers
        val phoneSansSpecialCharacters = phoneNumber.filter { it.isDigit() }
        // Validity is judged on digits alone: "(555) 123-4567" is checked and stored as
        // "5551234567", and a leading plus or any letters are removed too.
        if (phoneSansSpecialCharacters.isPhoneValid()) {
            // Saved with the CELLPHONE type string; outcomes are handled as on the email path, but
            // with the invalid-number message.
            disposables += contactMethodsDataStore.addContact(
                phoneSansSpecialCharacters,
                ContactMethodType.CELLPHONE.stringValue,
                false
            ).map {
                // Return Success object
                it.toViewModelUnit()
            }.withoutComplete()
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy {
                    when(it){
                        is Either.Right -> {
                            val success = it.b
                            navigator.addContactMethod.onNext(getUiModelUnit())
                            getUiModelSuccess(success)
                        }
                        is Either.Left -> {
                            val error = it.a
                            navigator.exitScreen.onNext(
                                getUiModelError(
                                    toUiFormValidationError(
                                        StringResource(R.string.inline_error_invalid_number)
                                    )
                                )
                            )
                        }
                    }
                }
        } else {
            // Text failing isPhoneValid never reaches the store.
            navigator.exitScreen.onNext(
                getUiModelError(
                    toUiFormValidationError(
                        StringResource(R.string.inline_error_invalid_number)
                    )
                )
            )
        }
    }

    /**
     * Only an exactly empty string exits at once; any other text, even a single space, makes the
     * screen show the exit warning first.
     */
    fun onBackPressed(contactInfo: String) {
        if (contactInfo.isEmpty()) {
            navigator.exitScreen.onNext(getUiModelUnit())
        } else {
            navigator.showExitWarning.onNext(getUiModelUnit())
        }
    }

    /**
     * Only false emits exitScreen; true emits nothing and the screen stays.
     */
    fun handleConfirmExit(didConfirm: Boolean) {
        if (!didConfirm) {
            navigator.exitScreen.onNext(getUiModelUnit())
        }
    }

    /**
     * addContactMethod and showExitWarning only ever get Right here, while exitScreen gets Right
     * for a plain exit and Left for an error.
     */
    class Navigator : BaseNavigator<AddContactMethodViewModel.Navigator>() {
        val exitScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showExitWarning: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val addContactMethod: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }

}
