/*
 * Backs the edit-profile screen and the profile-deletion buttons. It loads the user's name,
 * customers and contact methods, turns them into the ordered rows the list shows, and answers row
 * taps by emitting on Navigator processors. state zips the three loads into one EditProfileState,
 * and items takes state's first value and flattens it with toList; both are registered with
 * refresher. The biometric login choice is mirrored in isBiometricAuthSelected and
 * loginPreference, read from and written back to UserSettings. isBiometricsAvailable must be set
 * by the screen before rows are built. Helpers at the end convert data models to row models and
 * cap each contact type at three entries.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.LoginMethodPreference
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.AccountListItem
import com.solretia.weenergies.uimodels.BiometricsListItem
import com.solretia.weenergies.uimodels.ClickableListItem
import com.solretia.weenergies.uimodels.DescriptionListItem
import com.solretia.weenergies.uimodels.EditProfileActions
import com.solretia.weenergies.uimodels.EditProfileListItem
import com.solretia.weenergies.uimodels.EditProfileState
import com.solretia.weenergies.uimodels.EmailListItem
import com.solretia.weenergies.uimodels.LinkListItem
import com.solretia.weenergies.uimodels.NameListItem
import com.solretia.weenergies.uimodels.PhoneListItem
import com.solretia.weenergies.uimodels.ProfileDeleteAccountItem
import com.solretia.weenergies.uimodels.SectionListItem
import com.solretia.weenergies.uimodels.SpacerListItem
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.transformSuccess
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Also implements EditProfileActions, so rows call these handlers directly; fromNotifications
 * switches the contact-info handlers to exit instead of navigating.
 */
class EditProfileViewModel(
    private val contactMethodsDataStore: ContactMethodsDataStore,
    private val authService: AuthService,
    private val profileDataStore: ProfileDataStore,
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private var userSettings: UserSettings,
    private val fromNotifications: Boolean
) : BaseViewModel<EditProfileViewModel>(), EditProfileActions {

    /**
     * True only when the stored preference is BIOMETRIC_AUTH; it picks the enable or disable text
     * of the biometrics row.
     */
    var isBiometricAuthSelected: Boolean
    /**
     * String copy of the stored preference. A null preference becomes "null" through toString(),
     * which is the value toList and validateNewLabelVisibility test for.
     */
    var loginPreference: String
    /**
     * Set by the fragment from BiometricManager before each refresh; while it is false, toList
     * omits the biometrics row.
     */
    var isBiometricsAvailable = false

    val navigator = Navigator()

    val state: Flowable<Either<UIError, EditProfileState>>
    val items: Flowable<Either<UIError, List<EditProfileListItem>>>

    /**
     * Holds one processor per destination. Each carries Either<UIError, payload>, with the tapped
     * row as payload for editAccount, showEmail and showPhone, and Unit for the rest.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val editName = NavigatorProcessor.create<Either<UIError, Unit>>()
        val editAccount = NavigatorProcessor.create<Either<UIError, AccountListItem>>()
        val editBiometrics = NavigatorProcessor.create<Either<UIError, Unit>>()
        val addAccount = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPrimaryEmail = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showEmail = NavigatorProcessor.create<Either<UIError, EmailListItem>>()
        val addEmail = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPhone = NavigatorProcessor.create<Either<UIError, PhoneListItem>>()
        val addPhone = NavigatorProcessor.create<Either<UIError, Unit>>()
        val noAction = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showProfileDeletionStartScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showWebFormDeleteProfile = NavigatorProcessor.create<Either<UIError, Unit>>()
        val exit = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showProfileDeletionConfirmationScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val savedBiometricsOnClick = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showUpdateContactInfo = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showAddContactInfo = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    init {
        isBiometricAuthSelected =
            (userSettings.loginPreference == LoginMethodPreference.BIOMETRIC_AUTH)
        loginPreference = userSettings.loginPreference.toString()

        // Subscribes to all three loads through Single.zip and builds the state with combine3; any
        // DataError is flattened to UIError.General by mapLeft, so its detail is dropped.
        state = refresher.addSingle {
            Single.zip(
                getProfileName(),
                getProfileCustomers(),
                getContactMethods(),
                Either.combine3(::EditProfileState)
            ).map { result ->
                result.mapLeft { UIError.General }
            }
        }

        // Reads state, so state must be assigned first. firstOrError takes state's first value and
        // maps a Right state to rows with toList, leaving a Left unchanged.
        items = refresher.addSingle {
            state.map { result -> result.map { it.toList() } }.firstOrError()
        }
    }

    /**
     * Produces one ProfileDeleteAccountItem, holding the compressed service address and account
     * number, per stored account key; any failure becomes UIError.General.
     */
    fun getItemsAccounts(): Single<Either<UIError, List<ProfileDeleteAccountItem>>> {
        return accountsDataStore.getAccountKeys()
            .map { result -> result.map { keys -> keys.map(::ProfileDeleteAccountItem) } }
            .map { result -> result.mapLeft { UIError.General } }
    }

    /** Private State Getters */

    private fun getProfileName(): Single<Either<DataError, Pair<String, String>>> = Single.zip(
        profileDataStore.getFirstName().monitoredBy(loadingSpinnerViewModel),
        profileDataStore.getLastName().monitoredBy(loadingSpinnerViewModel),
        Either.combine2(::Pair)
    )

    /**
     * Joins the names with one space, so first "X" and last "Y" give "X Y". Unlike getProfileName,
     * the spinner here watches the zipped pair as one operation.
     */
    fun getSubtitleConfirmDeleteProfileScreen(): Single<Either<UIError, StringResource>> = Single.zip(
        profileDataStore.getFirstName(),
        profileDataStore.getLastName(),
        Either.combine2 { firstName: String, lastName: String ->
            "$firstName $lastName".asResource
        }
    ).monitoredBy(loadingSpinnerViewModel).map { result ->
        result.mapLeft { UIError.General }
    }

    /**
     * Each Customer becomes an AccountListItem holding its name, its contract count and its id.
     */
    private fun getProfileCustomers(): Single<Either<DataError, List<AccountListItem>>> =
        accountsDataStore.getCustomers().monitoredBy(loadingSpinnerViewModel)
            .map { result ->
                result.map { customers -> customers.map(::AccountListItem) }
            }

    /**
     * mapNotNull drops every contact method that toListItem maps to null, so only e-mail and phone
     * rows reach the state.
     */
    private fun getContactMethods(): Single<Either<DataError, List<ClickableListItem>>> =
        contactMethodsDataStore.getContacts().monitoredBy(loadingSpinnerViewModel)
            .transformSuccess { contacts ->
                contacts.map { it.mapNotNull { contact -> contact.toListItem() }.dataModelSuccess }
            }

    /** Transformation for List Item UI Model */

    internal fun EditProfileState.toList(): List<EditProfileListItem> {

        // Yields the single biometrics row only when isBiometricsAvailable. For example, with
        // nothing stored it gives the disable text with label_new; with BIOMETRIC_AUTH stored it
        // gives the enable text with 0 in place of a drawable.
        val biometricsItems = sequence {
            if (isBiometricsAvailable) {
                yield(BiometricsListItem(
                    R.string.edit_profile_fingerprint_access,
                    if (isBiometricAuthSelected) R.string.biometrics_as_signin_enable else R.string.biometrics_as_signin_disable,
                    if (loginPreference == "null") {
                        R.drawable.label_new
                    } else {
                        0
                    }
                ))
            }
        }

        // Change-password link, then the accounts heading, every account row and the add-account
        // link, in that order.
        val accountItems = sequenceOf<EditProfileListItem>(
            LinkListItem(R.string.edit_profile_change_password, EditProfileActions::editPassword),
            SectionListItem(R.string.edit_profile_accounts),
            *accounts.toTypedArray(),
            LinkListItem(R.string.edit_profile_add_account, EditProfileActions::addAccount)
        )

        // The primary e-mail comes first because EditProfileState sorts it there; the add link
        // appears only while canAddEmail, that is, with fewer than three e-mails.
        val emailItems = sequenceOf<EditProfileListItem>(
            SectionListItem(R.string.edit_profile_contact_methods),
            DescriptionListItem(
                R.string.edit_profile_email_title,
                R.string.edit_profile_email_body
            ),
            *emails.toTypedArray()
        ).plus(if (canAddEmail) sequenceOf(
            LinkListItem(R.string.edit_profile_add_email, EditProfileActions::addEmail)
        ) else sequenceOf())

        // Same pattern for phones, but opened by a spacer instead of a section heading.
        val phoneItems = sequenceOf<EditProfileListItem>(
            SpacerListItem(SpacerListItem.Size.DEFAULT),
            DescriptionListItem(
                R.string.edit_profile_phone_title,
                R.string.edit_profile_phone_body
            ),
            *phones.toTypedArray()
        ).plus(if (canAddPhone) sequenceOf(
            LinkListItem(R.string.edit_profile_add_phone, EditProfileActions::addPhone)
        ) else sequenceOf())

        val names = sequenceOf<EditProfileListItem>(
            SectionListItem(R.string.edit_profile_personal_info),
            NameListItem(firstName, lastName)
        )

        val footer = sequenceOf(SpacerListItem(SpacerListItem.Size.FOOTER))

        // Final order: name section, the biometrics row if any, accounts, e-mails, phones, then
        // the footer spacer. The lazy sequences are forced once by toList, so the biometrics flags
        // are read during this call.
        return names
            .plus(biometricsItems)
            .plus(accountItems)
            .plus(emailItems)
            .plus(phoneItems)
            .plus(footer).toList()
    }

    /** Action Handlers */

    override fun editName() = navigator.editName.onNext(uiModelUnit)
    /**
     * Completion of the password flow maps to Unit and any error to UIError.General; either result
     * goes to noAction, and the subscription is kept in disposables.
     */
    override fun editPassword() {
        disposables += authService.launchChangePasswordFlow()
            .andThen(Single.just(uiModelUnit))
            .onErrorReturn { UIError.General.uiModelError }
            .subscribeBy(
                onSuccess = navigator.noAction::onNext
            )
    }

    override fun editBiometrics() = navigator.editBiometrics.onNext(uiModelUnit)
    override fun editAccount(account: AccountListItem) =
        navigator.editAccount.onNext(account.uiModelSuccess)
    override fun addAccount() = navigator.addAccount.onNext(uiModelUnit)
    /**
     * A primary e-mail opens its own destination without the row; any other e-mail passes the
     * tapped row to showEmail.
     */
    override fun editEmail(email: EmailListItem) = when {
        email.isPrimary -> navigator.showPrimaryEmail.onNext(uiModelUnit)
        else -> navigator.showEmail.onNext(email.uiModelSuccess)
    }

    override fun addEmail() = navigator.addEmail.onNext(uiModelUnit)
    override fun editPhone(phone: PhoneListItem) = navigator.showPhone.onNext(phone.uiModelSuccess)
    override fun addPhone() = navigator.addPhone.onNext(uiModelUnit)
    /**
     * Records the switch state and stores BIOMETRIC_AUTH when checked or USE_PASSWORD otherwise;
     * the list is not rebuilt here.
     */
    override fun onSaveBiometricsClick(checked: Boolean) {
        isBiometricAuthSelected = checked
        when {
            isBiometricAuthSelected -> saveLoginPreferences(LoginMethodPreference.BIOMETRIC_AUTH)
            else -> saveLoginPreferences(LoginMethodPreference.USE_PASSWORD)
        }
        loginPreference = userSettings.loginPreference.toString()
    }

    /**
     * Writes the choice to UserSettings and keeps loginPreference in step with the stored value.
     */
    private fun saveLoginPreferences(biometricAuth: LoginMethodPreference) {
        userSettings.loginPreference = biometricAuth
        loginPreference = userSettings.loginPreference.toString()
    }

    /**
     * Back navigation is routed through savedBiometricsOnClick rather than exit.
     */
    fun onBackPressed() {
        navigator.savedBiometricsOnClick.onNext(uiModelUnit)
    }

    // Shows the "new" label only while no login preference has been stored yet
    fun validateNewLabelVisibility(): Int {
        // Has a side effect: with nothing stored it saves USE_PASSWORD. The first call therefore
        // returns VISIBLE, and every later call returns GONE; the next toList no longer sees
        // "null" either.
        return if (loginPreference == "null") {
            saveLoginPreferences(LoginMethodPreference.USE_PASSWORD)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Each deletion button emits on its matching processor: delete opens the start screen, policy
     * agreement the confirmation screen, and confirmation the web form.
     */
    fun onDeleteProfileButtonClick() {
        navigator.showProfileDeletionStartScreen.onNext(uiModelUnit)
    }

    fun onBackToSettingsButtonClick() {
        navigator.exit.onNext(uiModelUnit)
    }

    fun onPolicyAgreeButtonClick() {
        navigator.showProfileDeletionConfirmationScreen.onNext(uiModelUnit)
    }

    fun onConfirmProfileButtonClick() {
        navigator.showWebFormDeleteProfile.onNext(uiModelUnit)
    }

    /**
     * When the screen is opened from a notification, both contact-info handlers exit instead of
     * showing the contact-info screen.
     */
    fun onShowUpdateContactInfo() {
        if (fromNotifications.not())
            navigator.showUpdateContactInfo.onNext(uiModelUnit)
        else
            navigator.exit.onNext(uiModelUnit)
    }

    fun onShowAddContactInfo() {
        if (fromNotifications.not())
            navigator.showAddContactInfo.onNext(uiModelUnit)
        else
            navigator.exit.onNext(uiModelUnit)
    }
}

/**
 * Per-type cap: with 2 e-mails canAddEmail is true, and with 3 it is false.
 */
private const val MAX_CONTACTS_PER_TYPE = 3

/**
 * Private builders named like their row classes; the ::ProfileDeleteAccountItem and
 * ::AccountListItem references above resolve to them by parameter type.
 */
private fun ProfileDeleteAccountItem(accountKey: AccountKey) =
    ProfileDeleteAccountItem(accountKey.compressedServiceAddress, accountKey.accountNumber)

private fun AccountListItem(customer: Customer) =
    AccountListItem(customer.customerName, customer.contracts.size, customer.customerId)

/**
 * Splits the contact items into e-mails and phones; each type can take another entry while it
 * holds fewer than MAX_CONTACTS_PER_TYPE.
 */
private fun EditProfileState(
    name: Pair<String, String>,
    accounts: List<AccountListItem>,
    contacts: List<ClickableListItem>
): EditProfileState {
    // sortedBy on !isPrimary puts the primary e-mail (false) first; the sort is stable, so the
    // other e-mails keep their order.
    val emails = contacts.filterIsInstance<EmailListItem>().sortedBy { !it.isPrimary }
    val phones = contacts.filterIsInstance<PhoneListItem>()
    return EditProfileState(
        name.first, name.second, accounts,
        emails, emails.size < MAX_CONTACTS_PER_TYPE,
        phones, phones.size < MAX_CONTACTS_PER_TYPE
    )
}

/**
 * The default e-mail is the primary one; phone numbers are shown formatted. Push tokens are not
 * listed.
 */
private fun ContactMethod.toListItem(): ClickableListItem? = when {
    // isEmail is tested first, so a method flagged as both becomes an e-mail row.
    isEmail -> EmailListItem(id, contactInfo.asResource, isDefault)
    isPhone -> PhoneListItem(id, PhoneNumberFormatter.format(contactInfo).asResource)
    else -> null
}
