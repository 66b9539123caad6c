/*
 * Backs a screen that edits or deletes one stored contact method, a phone number or email address
 * chosen by contactId. On construction it builds a lookup for that contact in the data store's
 * list. itemName formats that contact for display, and both save paths reuse it to find what to
 * patch. Saves validate the input first, then patch through the data store while the loading
 * spinner watches the call. Results reach the screen only through navigator: updateContactMethod
 * after a successful save, and exitScreen for validation failures, patch errors and every delete
 * result.
 */
package com.solretia.weenergies.screens.settings.user.profile

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toUiFormValidationError
import com.solretia.weenergies.base.toViewModelUnit
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.uimodels.ContactType
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.isEmailValid
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.withoutComplete

import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class EditContactMethodViewModel(
    private val contactId: Int,
    private val contactType: ContactType,
    private val dataStore: ContactMethodsDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<EditContactMethodViewModel>() {

    val navigator = Navigator()

    /**
     * Narrows the data store's contact list to the entry whose id equals contactId; a Left from
     * the store passes through the inner map unchanged.
     */
    private val currentContactMethod: Single<Either<DataError, ContactMethod>> =
        dataStore.getContacts()
            .map { it.map {
                it.first { it.id == contactId }
            } }

    /**
     * Display text for the contact: phone numbers go through PhoneNumberFormatter, emails are
     * shown as stored.
     */
    val itemName: Single<Either<UIError, StringResource>> =
        currentContactMethod
            .map {
                when (it) {
                    is Either.Right ->
                        (if (contactType == ContactType.PHONE) {
                            PhoneNumberFormatter.format(it.b.contactInfo).asResource
                        } else {
                            it.b.contactInfo.asResource
                        }).uiModelSuccess
                    // A missing connection gets its own error, anything else the general one
                    is Either.Left ->
                        (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }

    /**
     * Dispatches on the contactType given at construction, not on what the input looks like; the
     * phone path converts to String first.
     */
    fun saveContactMethod(contactMethod: CharSequence) {
        when (contactType) {
            ContactType.PHONE -> savePhoneNumber(contactMethod.toString())
            ContactType.EMAIL -> saveEmail(contactMethod)
        }
    }

    fun savePhoneNumber(phoneNumber: String) {

        // Keeps only digits before validating and saving, so "(555) 123-4567" becomes
        // "5551234567"; the stripped form is what gets stored.
        val filteredPhoneNumber = phoneNumber.filter { it.isDigit() }

        val isValidPhone = filteredPhoneNumber.isPhoneValid()


        if (isValidPhone) {
            disposables += currentContactMethod
                .flatMap {
                    it.flatMapSingle {
                        dataStore.patchContact(it, filteredPhoneNumber)
                    }
                }
                .map {
                    it.toViewModelUnit()
                }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy {
                    // Any patch failure is reported as the invalid-number form error, whatever the
                    // DataError was, while saveEmail forwards the error it received.
                    when (it) {
                        is Either.Right -> navigator.updateContactMethod.onNext(uiModelUnit)
                        is Either.Left -> navigator.exitScreen.onNext(
                            StringResource(
                                R.string.inline_error_invalid_number
                            ).toUiFormValidationError().uiModelError
                        )
                    }
                }
        } else {
            // Input that fails validation never reaches the data store; the form error goes
            // straight to exitScreen.
            navigator.exitScreen.onNext(
                StringResource(
                    R.string.inline_error_invalid_number
                ).toUiFormValidationError().uiModelError
            )
        }

    }

    fun saveEmail(email: CharSequence) {
        // The email is validated and sent exactly as typed, with no trimming or filtering.
        if (email.toString().isEmailValid()) {
            disposables += currentContactMethod
                .flatMap {
                    it.flatMapSingle {
                        dataStore.patchContact(it, email.toString())
                    }
                }.map {
                    it.toViewModelUnit()
                }.monitoredBy(loadingSpinnerViewModel)
                .subscribeBy {
                    when (it) {
                        is Either.Right -> navigator.updateContactMethod.onNext(uiModelUnit)
                        is Either.Left -> navigator.exitScreen.onNext(it)
                    }
                }
        } else {
            navigator.exitScreen.onNext(
                StringResource(
                    R.string.inline_error_invalid_email
                ).toUiFormValidationError().uiModelError
            )
        }
    }

    /**
     * Deletes by contactId directly, without loading the contact, so it does not depend on
     * currentContactMethod.
     */
    fun delete() {
        disposables += dataStore.deleteContact(contactId)
            .map {
                it.toViewModelUnit()
            }
            .withoutComplete()
            .monitoredBy(loadingSpinnerViewModel)
            .subscribe {
                // Analytics fire only for a successful delete, with the event chosen by
                // contactType.
                if (it.isRight() && contactType == ContactType.PHONE) {
                    analyticsReporter.trackRemoveMobileNumber()
                } else if (it.isRight() && contactType == ContactType.EMAIL) {
                    analyticsReporter.trackRemoveEmailAddress()
                }
                // Sent for success and failure alike, so the screen receives the outcome either
                // way.
                navigator.exitScreen.onNext(it)
            }
    }

    /**
     * Two event streams, both carrying Either<UIError, Unit>, through which the view model reports
     * results to the screen.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val exitScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val updateContactMethod = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
