/*
 * Drives the settings section for one notification type. It narrows the selected account's
 * preferences to this type, loads the user's contact methods, and keeps one live UI model per
 * channel (push, SMS, voice, email) in a BehaviorProcessor. Each channel is first built by a
 * combineLatest pipeline over contacts, enabled contacts, a toggle flag and a selected-id set.
 * User actions then rewrite it through updateContacts, which reads the current value once and
 * re-emits a mapped copy. Saving reads those four processors plus the input key and value, and
 * turns them into one patch entry per preference.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.ViewModelRefresher
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.models.NotificationContactRequest
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.screens.onboarding.notifications.BaseNotificationPermissionViewModel
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.ContactType
import com.solretia.weenergies.uimodels.toUiEmailContacts
import com.solretia.weenergies.uimodels.toUiPhoneContacts
import com.solretia.weenergies.uimodels.toUiPushContact
import com.solretia.weenergies.uimodels.toUiVoiceContacts
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiAddEmailContactResult
import com.solretia.weenergies.uimodels.UiAddPhoneContactResult
import com.solretia.weenergies.uimodels.UiContact
import com.solretia.weenergies.uimodels.UiContactInfo
import com.solretia.weenergies.uimodels.UiContactInfoAction
import com.solretia.weenergies.uimodels.UiContactInfoActionList
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.UiEditContactResultWithModal
import com.solretia.weenergies.uimodels.UiEditEmailContactResult
import com.solretia.weenergies.uimodels.UiEditPhoneContactResult
import com.solretia.weenergies.uimodels.UiEmailContact
import com.solretia.weenergies.uimodels.UiPhoneContact
import com.solretia.weenergies.uimodels.UiVoiceContact
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.combine5
import com.solretia.weenergies.utils.combine7
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.withoutComplete

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.MaybeSubject

abstract class BaseNotificationTypeViewModel<VM : BaseNotificationTypeViewModel<VM, N>,
        N : BaseNotificationNavigator<N>>(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    private val pushDataStore: PushDataStore,
    internal val type: NotificationType,
    private val analyticsReporter: AnalyticsReporter
) : BaseNotificationPermissionViewModel<VM>(userSettings) {

    /**
     * Gives the sinks that open the add, edit, delete and action screens and that receive error
     * results.
     */
    abstract val navigator: N

    /**
     * Holds the channel whose add screen was opened last. The validateDistinct helpers auto-select
     * a new contact only when this matches their channel. It is set by the add methods and cleared
     * when a channel pipeline is subscribed.
     */
    private var lastAddAction: LastAddAction? = null

    /**
     * Triggered only after a successful contact delete.
     */
    val parentRefresher = ViewModelRefresher()

    /**
     * Holds the selected account's preferences filtered to this notification type, with a
     * DataError passed through untouched. An empty list after filtering hides the section in
     * isEntireNotificationVisible and makes getModifyPreferenceDto return nothing.
     */
    protected val accountPreferences: Flowable<Either<DataError, List<AccountPreference>>> = accountsDataStore
        .selectedAccountPreferences(loadingSpinnerViewModel)
        .map { it.map { preferences -> preferences.filter { type == it.type } } }

    /**
     * Defaults to an input that is always valid, for types without an input field.
     */
    open val inputValidated: Flowable<Either<DataError, Unit>> = Flowable.just(dataModelUnit)

    /**
     * Defaults to a null value, so getModifyPreferenceDto attaches no key-value pair unless a
     * subclass overrides this.
     */
    protected open val currentInputValue: Flowable<Either<DataError, String?>> =
        Flowable.just((null as String?).dataModelSuccess)

    /**
     * Holds the input name of the first matching preference. It is null when there is no
     * preference or that preference has no inputs.
     */
    private val inputKey = accountPreferences.map { it.map { preferences -> preferences.firstOrNull()?.inputs?.inputName } }

    /**
     * Holds the contacts found on every preference of this type. A preference with null contacts
     * counts as empty and so empties the result. Example: [[SMS 1, EMAIL 2], [SMS 1]] gives [SMS
     * 1].
     */
    private val enabledContacts = accountPreferences
        .map {
            it.map { preferences -> preferences.map { preference -> preference.contacts ?: emptyList() }.intersection() }
        }

    /**
     * Loads the contact methods from the data store through refresher.addSingle, with the loading
     * spinner monitoring the call.
     */
    private val contacts: Flowable<Either<DataError, List<ContactMethod>>> =
        refresher.addSingle { contactsDataStore.getContacts().monitoredBy(loadingSpinnerViewModel) }

    /**
     * Email methods go through EmailContactMethodsMapper, while the SMS and voice lists below both
     * keep every method flagged isPhone.
     */
    private val emailContactMethods = contacts.map(EmailContactMethodsMapper)
    private val smsContactMethods = contacts.map {
        it.map { contactMethods -> contactMethods.filter { contactMethod -> contactMethod.isPhone } }
    }
    private val voiceContactMethods = contacts.map {
        it.map { contactMethods -> contactMethods.filter { contactMethod -> contactMethod.isPhone } }
    }

    /**
     * A null start value means no toggle on this screen yet. The init subscriptions skip this
     * replayed start value, and a later null keeps the list's current isChecked.
     */
    private val emailListToggled = BehaviorProcessor.createDefault((null as Boolean?).dataModelSuccess)
    private val smsListToggled = BehaviorProcessor.createDefault((null as Boolean?).dataModelSuccess)
    private val voiceListToggled = BehaviorProcessor.createDefault((null as Boolean?).dataModelSuccess)
    /**
     * A null start value means no selection change yet. Each later set is pushed into the matching
     * updated list by the init subscriptions and also feeds the channel pipeline.
     */
    private val selectedEmailIds = BehaviorProcessor.createDefault((null as Set<String>?).dataModelSuccess)
    private val selectedSmsIds = BehaviorProcessor.createDefault((null as Set<String>?).dataModelSuccess)
    private val selectedVoiceIds = BehaviorProcessor.createDefault((null as Set<String>?).dataModelSuccess)
    /**
     * Holds the last contact infos seen per channel and has no value until the first list arrives.
     * The validateDistinct helpers compare new lists against this baseline.
     */
    private val smsListHelper = BehaviorProcessor.create<List<UiContactInfo>>()
    private val voiceListHelper = BehaviorProcessor.create<List<UiContactInfo>>()
    private val emailListHelper = BehaviorProcessor.create<List<UiContactInfo>>()
    /**
     * Starts collapsed.
     */
    val isDrawerExpanded = BehaviorProcessor.createDefault(false.dataModelSuccess)

    /**
     * Holds the current push UI model, fed by the pushContact pipeline and rewritten by
     * setPushEnabled. It has no initial value, so readers wait for the first emission.
     */
    private val updatedPushContact = BehaviorProcessor.create<Either<DataError, UIPushContact>>()

    /**
     * Hold the live per-channel lists. The lazy pipelines below seed them, and updateContacts
     * edits them afterwards. isValidForSave and contactsForSaving read them directly.
     */
    internal val updatedSmsContacts = BehaviorProcessor.create<Either<DataError, UiContactList>>()
    internal val updatedVoiceContacts = BehaviorProcessor.create<Either<DataError, UiContactList>>()
    internal val updatedEmailContacts = BehaviorProcessor.create<Either<DataError, UiContactList>>()
    /**
     * Defaults to reporting the input as unchanged, so isValidForSave depends only on the channels
     * unless a subclass overrides it.
     */
    protected open val updatedInputValueState: Flowable<Either<DataError, NotificationChangedState>> =
        Flowable.just(NotificationChangedState.NOTIFICATION_UNCHANGED.dataModelSuccess)

    val pushContact: Flowable<Either<UIError, UIPushContact>> by lazy {
        // Combines the synced push token contact method with the enabled contacts and maps the
        // pair to a UIPushContact. Every event, errors and completion included, is forwarded into
        // updatedPushContact. The returned stream only turns any Left into UIError.General.
        disposables += Flowable
            .combineLatest(
                pushDataStore.syncTokenWithContactMethod().withoutComplete(),
                enabledContacts,
                Either.combine2 { pushContactMethod: ContactMethod, enabledContacts: List<NotificationContact> ->
                    pushContactMethod to enabledContacts
                }
            )
            .doOnSubscribe { lastAddAction = null }
            .map { result ->
                result.map { (pushContactMethod, enabledContacts) -> pushContactMethod.toUiPushContact(enabledContacts) }
            }
            .subscribeBy(
                onNext = updatedPushContact::onNext,
                onError = updatedPushContact::onError,
                onComplete = updatedPushContact::onComplete
            )

        updatedPushContact.map { it.mapLeft { UIError.General } }
    }

    val smsContacts: Flowable<Either<UIError, UiContactList>> by lazy {
        // The SMS list is rebuilt whenever the contact methods, the enabled contacts, the SMS
        // toggle or the selected-id set change. distinctUntilChanged drops rebuilds equal to the
        // previous list before they reach updatedSmsContacts.
        disposables += Flowable.combineLatest(
            smsContactMethods.withoutComplete(),
            enabledContacts,
            smsListToggled,
            selectedSmsIds,
            Either.combine4(List<ContactMethod>::toUiPhoneContacts)
        )
            .doOnSubscribe { lastAddAction = null }
            .distinctUntilChanged()
            .subscribeBy(
                onNext = updatedSmsContacts::onNext,
                onError = updatedSmsContacts::onError,
                onComplete = updatedSmsContacts::onComplete
            )

        // doAfterNext runs per subscription, so validateDistinctSms runs once for each subscriber
        // of smsContacts on each distinct list, and not at all while nobody observes it.
        updatedSmsContacts
            .distinctUntilChanged()
            .doAfterNext { it.map { contactList -> validateDistinctSms(contactList.contacts) } }
            .map { it.mapLeft { UIError.General } }
    }

    val voiceContacts: Flowable<Either<UIError, UiContactList>> by lazy {
        // Follows the same flow as SMS, but validateDistinctVoice sits inside the internal
        // subscription. It therefore runs once per distinct list, with or without outside
        // subscribers.
        disposables += Flowable.combineLatest(
            voiceContactMethods.withoutComplete(),
            enabledContacts,
            voiceListToggled,
            selectedVoiceIds,
            Either.combine4(List<ContactMethod>::toUiVoiceContacts)
        )
            .doOnSubscribe { lastAddAction = null }
            .distinctUntilChanged()
            .doAfterNext { it.map { contactList -> validateDistinctVoice(contactList.contacts) } }
            .subscribeBy(
                onNext = updatedVoiceContacts::onNext,
                onError = updatedVoiceContacts::onError,
                onComplete = updatedVoiceContacts::onComplete
            )

        // The outbound voice stream only removes repeats and maps errors to UIError.General.
        updatedVoiceContacts
            .distinctUntilChanged()
            .map { it.mapLeft { UIError.General } }
    }

    val emailContacts: Flowable<Either<UIError, UiContactList>> by lazy {
        // Unlike SMS and voice, the email mapper also receives this view model's notification
        // type.
        disposables += Flowable.combineLatest(
            emailContactMethods.withoutComplete(),
            enabledContacts,
            emailListToggled,
            selectedEmailIds,
            Either.combine4 { contactMethods: List<ContactMethod>,
                              enabledContacts: List<NotificationContact>,
                              isToggled: Boolean?,
                              selectedIds: Set<String>? ->
                contactMethods.toUiEmailContacts(enabledContacts, isToggled, selectedIds, type)
            }
        )
            .doOnSubscribe { lastAddAction = null }
            .distinctUntilChanged()
            .subscribeBy(
                onNext = updatedEmailContacts::onNext,
                onError = updatedEmailContacts::onError,
                onComplete = updatedEmailContacts::onComplete
            )

        // As with SMS, the auto-select check runs for each subscriber of emailContacts.
        updatedEmailContacts
            .distinctUntilChanged()
            .doAfterNext { it.map { contactList -> validateDistinctEmail(contactList.contacts) } }
            .map { it.mapLeft { UIError.General } }
    }

    // <editor-fold desc="outputs">
    fun isEntireNotificationVisible(): Flowable<Either<UIError, Boolean>> {
        // True when the account has at least one preference of this type. Load errors become
        // UIError.General.
        return accountPreferences.map {
            it.map { preferences -> preferences.isNotEmpty() }.mapLeft { UIError.General }
        }
    }

    fun getDrawerExpanded(): Flowable<Either<UIError, Boolean>> {
        // Exposes the drawer flag with data errors mapped to UIError.General.
        return isDrawerExpanded.map {
            it.mapLeft { UIError.General }
        }
    }

    fun isVoiceToggleVisible(): Flowable<Either<UIError, Boolean>> {
        // Fixed for the instance: voice is offered only for the OUTAGE_ALERT and
        // SERVICE_COMMUNICATIONS types.
        return Flowable.just((type == NotificationType.OUTAGE_ALERT || type == NotificationType.SERVICE_COMMUNICATIONS).uiModelSuccess)
    }

    fun isValueInputFieldEnabled(): Flowable<Either<UIError, Boolean>> {
        // True when push is enabled or the SMS or email list is checked. The voice list is not
        // read here. Emits only after all three streams have emitted once.
        return Flowable
            .combineLatest(
                pushContact,
                smsContacts,
                emailContacts,
                Either.combine3 { pushContact: UIPushContact, smsContacts: UiContactList, emailContacts: UiContactList ->
                    pushContact.isEnabled || smsContacts.isChecked || emailContacts.isChecked
                }
            )
    }

    fun isValidForSave(): Flowable<Either<UIError, Boolean>> {
        // Reads the updated processors rather than the public streams, and also counts a changed
        // input value. Example: with every channel off and an input state other than
        // NOTIFICATION_UNCHANGED, the result is still true.
        return Flowable
            .combineLatest(
                updatedPushContact,
                updatedSmsContacts,
                updatedVoiceContacts,
                updatedEmailContacts,
                updatedInputValueState,
                Either.combine5 { pushContact: UIPushContact,
                                  smsContacts: UiContactList,
                                  voiceContacts: UiContactList,
                                  emailContacts: UiContactList,
                                  inputValueState: NotificationChangedState ->
                    pushContact.isEnabled || smsContacts.isChecked || voiceContacts.isChecked ||
                            emailContacts.isChecked ||
                            inputValueState != NotificationChangedState.NOTIFICATION_UNCHANGED
                }
            )
            .map { it.mapLeft { UIError.General } }
    }

    /**
     * Because this is a getter, each read builds a new combineLatest. It emits a fresh request
     * list whenever any of the seven inputs changes, once all have emitted at least once.
     */
    val contactsForSaving: Flowable<Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>>
        get() = Flowable.combineLatest(
            accountPreferences,
            updatedPushContact,
            updatedSmsContacts,
            updatedVoiceContacts,
            updatedEmailContacts,
            inputKey,
            currentInputValue,
            Either.combine7(::getModifyPreferenceDto)
        )

    /**
     * The header's label icon: enrolled while any channel is on. Only the first combination is
     * taken; the Single fails if the sources complete before emitting.
     */
    fun getTitleLabel(): Single<Either<UIError, Int>> {
        // Subscribing to the public streams here also runs the SMS and email doAfterNext selection
        // checks for this subscription.
        return Flowable.combineLatest(
            pushContact,
            smsContacts,
            voiceContacts,
            emailContacts,
            Either.combine4 { pushContact: UIPushContact,
                              smsContacts: UiContactList,
                              voiceContacts: UiContactList,
                              emailContacts: UiContactList ->
                LabelIconForEnrollment(AnyContactEnabled(pushContact, smsContacts, voiceContacts, emailContacts))
            }
        ).map {
            it.mapLeft<UIError> { UIError.General }
        }.firstOrError()
    }

    /**
     * Builds one patch per preference. Each starts from that preference's saved contacts, adds
     * every contact selected now, then drops contacts that all preferences shared but that are no
     * longer selected. Contacts found on only some preferences are kept even when they are
     * deselected.
     */
    internal fun getModifyPreferenceDto(
        originalPreferences: List<AccountPreference>,
        pushContact: UIPushContact?,
        smsContacts: UiContactList,
        voiceContacts: UiContactList,
        emailContacts: UiContactList,
        inputKey: String?,
        inputValue: String?
    ): List<PatchAccountPreferencesRequest.ModifyPreferenceDto> {
        // With no preference of this type there is nothing to patch.
        if (originalPreferences.isEmpty()) {
            return emptyList()
        }

        // Selected SMS, voice and email entries become a channel plus a numeric contact id, and
        // contactId must parse as an Int for toInt. reduce always has three lists to merge, so it
        // never sees an empty sequence.
        val allFinalContacts =
            listOf(
                NotificationChannel.SMS to smsContacts,
                NotificationChannel.VOICE to voiceContacts,
                NotificationChannel.EMAIL to emailContacts
            )
                .asSequence()
                .map { (channel, contactList) ->
                    contactList.contacts
                        .filterIsInstance<UiContactInfo>()
                        .filter { it.isSelected }
                        .map { NotificationContactRequest(channel, it.contactId.toInt()) }
                }
                .reduce { list1, list2 ->
                    list1 + list2
                }
                .toMutableList()
                .apply {
                    // Push is added only when a push contact exists and is enabled, using that
                    // contact's own id.
                    if (pushContact != null && pushContact.isEnabled) {
                        add(NotificationContactRequest(NotificationChannel.PUSH, pushContact.contactId.toInt()))
                    }
                }

        val preferenceRequests = mutableListOf<PatchAccountPreferencesRequest.ModifyPreferenceDto>()
        // The shared set is computed once and reused for every preference. It holds the contacts
        // present on all of them.
        originalPreferences.map { it.contacts ?: emptyList() }.intersection().let {
            // Example: preferences A [SMS 1, EMAIL 2] and B [SMS 1], with only EMAIL 3 selected
            // now, share [SMS 1]. A grows to [SMS 1, EMAIL 2, EMAIL 3] and then loses SMS 1,
            // leaving [EMAIL 2, EMAIL 3]. B ends as [EMAIL 3].
            originalPreferences.forEach { accountPreference ->
                val original = accountPreference.contacts?.map { contact -> contact.toRequest() }
                    ?.toMutableList() ?: mutableListOf()

                // Adds each selected contact once. contains compares with equals on
                // NotificationContactRequest.
                allFinalContacts.forEach { final ->
                    if (!original.contains(final))
                        original.add(final)
                }

                it.forEach { contact ->
                    val contactRequest = contact.toRequest()
                    if (!allFinalContacts.contains(contactRequest)) {
                        // A shared push entry is removed only when its contact text equals the
                        // current push contact's info. Push entries with any other text stay.
                        if (contactRequest.channel == NotificationChannel.PUSH) {
                            if (pushContact?.contactInfo == contact.contactText) {
                                original.remove(contactRequest)
                            }
                        } else {
                            original.remove(contactRequest)
                        }
                    }
                }

                // A preference without an id is sent only when something is selected, while one
                // with an id is always sent. The input key-value pair is attached only when both
                // key and value are non-null.
                if (allFinalContacts.any() || accountPreference.id != null) {
                    preferenceRequests.add(
                        PatchAccountPreferencesRequest.ModifyPreferenceDto(
                            accountPreference.id,
                            accountPreference.type,
                            original,
                            if (inputKey != null && inputValue != null)
                                listOf(PatchAccountPreferencesRequest.KeyValue(inputKey, inputValue))
                            else
                                null
                        )
                    )
                }
            }
        }

        return preferenceRequests
    }

    /**
     * Returns the elements common to every inner list, in the order of the first list. An empty
     * outer list gives an empty result, and a single inner list is returned as is. Example: [[a,
     * b, c], [b, c], [c, d]] gives [c].
     */
    internal fun List<List<NotificationContact>>.intersection(): List<NotificationContact> {
        return if (isEmpty()) {
            listOf()
        } else {
            drop(1).fold(first()) { acc, list -> acc.intersect(list).toList() }
        }
    }

    // </editor-fold>

    // <editor-fold desc="inputs">
    fun onPushToggleChecked(isChecked: Boolean) {
        // Turning push on only starts the base class's notification check; the flag is set later
        // by onNotificationPermissionsConfirmed from the permission result. Turning push off
        // applies at once.
        if (isChecked) {
            checkNotificationSettings()
        } else {
            setPushEnabled(isChecked)
        }
    }

    fun onNotificationPermissionsConfirmed(hasPermission: Boolean) {
        setPushEnabled(hasPermission)
    }

    private fun setPushEnabled(isEnabled: Boolean) {
        // Reads the current push model once and re-emits a copy with the new flag, passing a Left
        // back unchanged. If no push model has arrived yet, it waits for the first one.
        disposables += updatedPushContact
            .firstElement()
            .subscribe {
                updatedPushContact.onNext(it.map { contact -> contact.copy(isEnabled = isEnabled) })
            }
    }

    fun onSmsToggled(isChecked: Boolean) {
        // The toggle is emitted first, so the init subscription updates the list's isChecked.
        // Switching on then selects every contact in the current list, while switching off leaves
        // the selections as they are.
        smsListToggled.onNext(isChecked.dataModelSuccess)
        if (isChecked) {
            // The returned Maybe does nothing until subscribed, so the subscribe call is what
            // triggers the selection.
            disposables += onToggleContactMethod(updatedSmsContacts)
                .subscribe()
        }
    }

    fun onVoiceToggled(isChecked: Boolean) {
        voiceListToggled.onNext(isChecked.dataModelSuccess)
        if (isChecked) {
            disposables += onToggleContactMethod(updatedVoiceContacts)
                .subscribe()
        }
    }

    fun onEmailToggled(isChecked: Boolean) {
        emailListToggled.onNext(isChecked.dataModelSuccess)
        if (isChecked) {
            disposables += onToggleContactMethod(updatedEmailContacts)
                .subscribe()
        }
    }

    /**
     * Takes the current list once and calls onContactInfoSelectionChange with true for each
     * contact entry. A Left selects nothing.
     */
    private fun onToggleContactMethod(contactsToUpdate: BehaviorProcessor<Either<DataError, UiContactList>>): Maybe<Either<DataError, Unit>> {
        return contactsToUpdate
            .firstElement()
            .map { it.map { contactList -> contactList.contacts.filterIsInstance<UiContactInfo>() } }
            .map { wrapper ->
                wrapper.map { contactInfos ->
                    contactInfos.forEach { onContactInfoSelectionChange(it, true) }
                }
            }
    }

    fun onContactInfoSelectionChange(contactInfo: UiContactInfo, isSelected: Boolean) {
        // The when has no else branch, so these three are the only UiContactInfo subtypes. Each
        // one picks its channel's list and selected-id sink.
        val (contactListSource, selectedIdsSink) = when (contactInfo) {
            is UiPhoneContact -> Pair(updatedSmsContacts, selectedSmsIds)
            is UiVoiceContact -> Pair(updatedVoiceContacts, selectedVoiceIds)
            is UiEmailContact -> Pair(updatedEmailContacts, selectedEmailIds)
        }

        disposables +=
            contactListSource
                .map {
                    // Rebuilds the selected set from the list's current isSelected flags, then
                    // adds or removes this one id, so the sink always receives the whole set.
                    // Example: with {1, 2} selected, deselecting 2 sends {1}.
                    it.map { contactList ->
                        contactList.contacts
                            .filterIsInstance<UiContactInfo>()
                            .filter { info -> info.isSelected }
                            .map { info -> info.contactId }
                            .toSet()
                    }
                }
                .firstElement()
                .map {
                    it.map { selectedIds ->
                        if (isSelected) selectedIds + contactInfo.contactId else selectedIds - contactInfo.contactId
                    }
                }
                .subscribe { selectedIdsSink.onNext(it) }
    }

    fun onPhoneNumberAdd() {
        // Remembers SMS, so the next single new phone contact gets selected in the SMS list.
        lastAddAction = LastAddAction.SMS
        navigator.launchAddContactScreen.onNext(UiAddPhoneContactResult.uiModelSuccess)
    }

    fun onVoiceNumberAdd() {
        // Uses the same phone add form as SMS; only lastAddAction makes validateDistinctVoice
        // select the new entry.
        lastAddAction = LastAddAction.VOICE
        navigator.launchAddContactScreen.onNext(UiAddPhoneContactResult.uiModelSuccess)
    }

    fun onEmailAddressAdd() {
        // Remembers email for validateDistinctEmail and opens the email add form.
        lastAddAction = LastAddAction.EMAIL
        navigator.launchAddContactScreen.onNext(UiAddEmailContactResult.uiModelSuccess)
    }

    /**
     * The data store deletes by contactId, which defaults to 0 when omitted. uiContactId picks the
     * row to drop from the local list. The type parameter here is a ContactType and shadows the
     * class's notification type.
     */
    fun deleteContactsFromNotification(contactId: Int = 0, uiContactId: String, type: ContactType) {
        disposables += contactsDataStore
            .deleteContact(contactId)
            .subscribeBy(
                onSuccess = {
                    when (it) {
                        is Either.Right -> {
                            // Only phone and email removals are tracked in analytics.
                            when (type) {
                                ContactType.PHONE -> analyticsReporter.trackRemoveMobileNumber()
                                ContactType.EMAIL -> analyticsReporter.trackRemoveEmailAddress()
                                else -> {
                                }
                            }
                            updateContacts(
                                {
                                    // Removes the row locally from the SMS or email list, or from
                                    // the voice list for any other ContactType, without waiting
                                    // for a reload.
                                    when (type) {
                                        ContactType.PHONE -> updatedSmsContacts
                                        ContactType.EMAIL -> updatedEmailContacts
                                        else -> updatedVoiceContacts
                                    } to Unit
                                },
                                { contactList, _ ->
                                    contactList.copy(
                                        contacts = contactList.contacts.filterNot { contact ->
                                            contact is UiContactInfo && contact.id == uiContactId
                                        }
                                    )
                                }
                            )
                            // Runs only after a successful delete.
                            parentRefresher.refresh()
                        }
                        is Either.Left -> {
                            it.a
                        }
                    }.apply {
                        // apply runs for both outcomes and passes the whole Either result to the
                        // navigator's errorStatus through submitResult.
                        navigator.errorStatus.submitResult(it)
                    }
                }
            )
    }
    // </editor-fold>

    fun onContactInfoActionOptionsClicked(contactInfo: UiContactInfo) {
        // Edit and Delete are offered only when the contact allows them, and Cancel is always
        // last. Example: an editable but not deletable contact gives [Edit, Cancel], so index 1
        // means Cancel.
        val contactActions = mutableListOf<UiContactInfoAction>()

        if (contactInfo.isEditable) {
            contactActions += UiContactInfoAction.EditContactInfoAction
        }

        if (contactInfo.isDeletable) {
            contactActions += UiContactInfoAction.DeleteContactInfoAction
        }

        contactActions += UiContactInfoAction.CancelContactInfoAction

        // The action screen reports the chosen index through this MaybeSubject. The subscription
        // is held in disposables and handled by onContactInfoActionResult.
        val actionSelected = MaybeSubject.create<Pair<Int, UiContactInfoActionList>>()

        disposables += actionSelected
            .subscribe(::onContactInfoActionResult)

        val contactActionsList = UiContactInfoActionList(contactActions, contactInfo, actionSelected)
        navigator.launchContactActionsScreen.onNext(contactActionsList.uiModelSuccess)
    }

    fun onCollapseExpandClick() {
        // The processor was created with a default, so value is set here. A Left state collapses
        // the drawer, and a Right state is flipped.
        val currentValue = isDrawerExpanded.value!!
        isDrawerExpanded.onNext(
            currentValue.fold(
                { false.dataModelSuccess },
                { (!it).dataModelSuccess }
            )
        )
    }

    fun setExpandCollapseFlag(isExpand: Boolean) {
        // Sets the drawer state directly, whatever it was before.
        isDrawerExpanded.onNext(isExpand.dataModelSuccess)
    }

    // <editor-fold desc="helpers">
    // Selects a single newly added contact when it was added from this screen's matching list.
    internal fun validateDistinctSms(contacts: List<UiContact>) {
        val contactInfos = contacts.filterIsInstance<UiContactInfo>()
        // The first list seen only becomes the baseline. A later list with more than one contact
        // is ignored and keeps the old baseline. A list of exactly one contact whose contactInfo
        // is not in the baseline is selected when lastAddAction is SMS, and it becomes the new
        // baseline either way. Example: with a baseline of [] and a number added from SMS, the
        // list [new] gets new selected.
        if (smsListHelper.value == null) {
            smsListHelper.onNext(contactInfos)
            return
        }
        if (contactInfos.size > 1) {
            return
        }
        for (info in contactInfos) {
            if (smsListHelper.value!!.none { it.contactInfo == info.contactInfo }) {
                if (lastAddAction == LastAddAction.SMS) {
                    onContactInfoSelectionChange(info, true)
                }
                smsListHelper.onNext(contactInfos)
                break
            }
        }
    }

    internal fun validateDistinctVoice(contacts: List<UiContact>) {
        // Applies the same rules as validateDistinctSms, using the voice baseline and
        // lastAddAction VOICE.
        val contactInfos = contacts.filterIsInstance<UiContactInfo>()
        if (voiceListHelper.value == null) {
            voiceListHelper.onNext(contactInfos)
            return
        }
        if (contactInfos.size > 1) {
            return
        }
        for (info in contactInfos) {
            if (voiceListHelper.value!!.none { it.contactInfo == info.contactInfo }) {
                if (lastAddAction == LastAddAction.VOICE) {
                    onContactInfoSelectionChange(info, true)
                }
                voiceListHelper.onNext(contactInfos)
                break
            }
        }
    }

    internal fun validateDistinctEmail(contacts: List<UiContact>) {
        // Applies the same rules again for email, using the email baseline and lastAddAction
        // EMAIL.
        val contactInfos = contacts.filterIsInstance<UiContactInfo>()
        if (emailListHelper.value == null) {
            emailListHelper.onNext(contactInfos)
            return
        }
        if (contactInfos.size > 1) {
            return
        }
        for (info in contactInfos) {
            if (emailListHelper.value!!.none { it.contactInfo == info.contactInfo }) {
                if (lastAddAction == LastAddAction.EMAIL) {
                    onContactInfoSelectionChange(info, true)
                }
                emailListHelper.onNext(contactInfos)
                break
            }
        }
    }

    private fun <T> updateContacts(processorAndDataSelector: () -> Pair<BehaviorProcessor<Either<DataError, UiContactList>>, T>,
                                   mapper: (UiContactList, T) -> UiContactList) {

        // Calls the selector before reading. The processor's current value is then read once, or
        // the first one is awaited, and a Right is mapped with the data while a Left is re-emitted
        // unchanged.
        val (processor, data) = processorAndDataSelector()
        disposables += processor
            .firstElement()
            .subscribe { contactsResult ->
                val updatedUiList = contactsResult.map { contacts -> mapper(contacts, data) }
                processor.onNext(updatedUiList)
            }
    }

    internal fun onContactInfoActionResult(contactActionResult: Pair<Int, UiContactInfoActionList>) {
        val actionIndex = contactActionResult.first
        val contactActionList = contactActionResult.second

        // actionIndex must be a position in the actions list built by
        // onContactInfoActionOptionsClicked. Cancel falls to the empty branch.
        when (contactActionList.actions[actionIndex]) {
            UiContactInfoAction.EditContactInfoAction -> {
                onContactInfoChange(contactActionList.contactInfo)
            }
            UiContactInfoAction.DeleteContactInfoAction -> {
                onContactInfoDelete(contactActionList.contactInfo)
            }
            else -> {
            }
        }
    }

    private fun onContactInfoDelete(deletedContactInfo: UiContactInfo) {
        // Voice contacts reuse the phone result type, and only email uses the email one. Each
        // result carries the numeric contact id and the row id.
        val preloadedInfo: UiEditContactResultWithModal = when (deletedContactInfo) {
            is UiEmailContact -> {
                UiEditEmailContactResult(deletedContactInfo.contactId, deletedContactInfo.id)
            }
            is UiPhoneContact -> {
                UiEditPhoneContactResult(deletedContactInfo.contactId, deletedContactInfo.id)
            }
            is UiVoiceContact -> {
                UiEditPhoneContactResult(deletedContactInfo.contactId, deletedContactInfo.id)
            }
        }
        navigator.launchDeleteContactModal.onNext(preloadedInfo.uiModelSuccess)
    }

    private fun onContactInfoChange(updatedContactInfo: UiContactInfo) {
        // Uses the same mapping as delete, but the result opens the edit screen.
        val preloadedInfo: UiEditContactResultWithModal = when (updatedContactInfo) {
            is UiPhoneContact -> {
                UiEditPhoneContactResult(updatedContactInfo.contactId, updatedContactInfo.id)
            }
            is UiVoiceContact -> {
                UiEditPhoneContactResult(updatedContactInfo.contactId, updatedContactInfo.id)
            }
            is UiEmailContact -> {
                UiEditEmailContactResult(updatedContactInfo.contactId, updatedContactInfo.id)
            }
        }
        navigator.launchEditContactScreen.onNext(preloadedInfo.uiModelSuccess)
    }
    // </editor-fold>

    init {
        // Reading the lazy properties here runs their blocks, which start the pipelines into the
        // updated* processors. isValidForSave and contactsForSaving read those processors
        // directly, so they get values even if no screen subscribes to the public streams.
        pushContact
        smsContacts
        voiceContacts
        emailContacts

        // The init block comes after every property, so all processors exist when these
        // subscriptions start. Each subscription skips the replayed start value and, on a Right,
        // rewrites the current list of its channel. A Left is ignored.
        disposables += emailListToggled
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                it.fold(
                    {},
                    { value ->
                        updateContacts(
                            processorAndDataSelector = { updatedEmailContacts to Unit },
                            mapper = { contactList, _ -> contactList.copy(isChecked = value ?: contactList.isChecked) }
                        )
                    }
                )
            }

        disposables += smsListToggled
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                it.fold(
                    {},
                    { value ->
                        updateContacts(
                            processorAndDataSelector = { updatedSmsContacts to Unit },
                            mapper = { contactList, _ -> contactList.copy(isChecked = value ?: contactList.isChecked) }
                        )
                    }
                )
            }

        disposables += voiceListToggled
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                it.fold(
                    {},
                    { value ->
                        updateContacts(
                            processorAndDataSelector = { updatedVoiceContacts to Unit },
                            mapper = { contactList, _ -> contactList.copy(isChecked = value ?: contactList.isChecked) }
                        )
                    }
                )
            }

        // Each new id set becomes the list mapper through EmailSelectionUpdater,
        // SmsSelectionUpdater or VoiceSelectionUpdater.
        disposables += selectedEmailIds
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                it.fold(
                    {},
                    { value ->
                        updateContacts(
                            processorAndDataSelector = { updatedEmailContacts to Unit },
                            mapper = EmailSelectionUpdater(value)
                        )
                    }
                )
            }

        disposables += selectedSmsIds
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                it.fold(
                    {},
                    { value ->
                        updateContacts(
                            processorAndDataSelector = { updatedSmsContacts to Unit },
                            mapper = SmsSelectionUpdater(value)
                        )
                    }
                )
            }

        disposables += selectedVoiceIds
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
                it.fold(
                    {},
                    { value ->
                        updateContacts(
                            processorAndDataSelector = { updatedVoiceContacts to Unit },
                            mapper = VoiceSelectionUpdater(value)
                        )
                    }
                )
            }
    }
}

/**
 * Converts a saved contact to the request form so it can be compared with the requests built from
 * the UI lists.
 */
private fun NotificationContact.toRequest() =
    NotificationContactRequest(channel = channel, contactSequenceNumber = contactSequenceNumber)
