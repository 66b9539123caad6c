/*
 * Drives an outage-notification status screen. It combines the selected account, that account's
 * preferences and the user's contact methods into one stream for each channel: push, SMS, voice
 * and email. From those four streams it derives card text, visibility flags and icons. Each
 * channel's lazy property subscribes a combineLatest pipeline that writes into a BehaviorProcessor
 * and returns a mapped view of that processor, so all readers share one upstream subscription. The
 * init block forces all four lazies, so those subscriptions exist before the UI reads any derived
 * property. Each successful account emission calls refresh().
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.OutagesEnrollCampaignsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.toUiPhoneContacts
import com.solretia.weenergies.uimodels.toUiVoiceContacts
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.withoutComplete
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class OutageUpToDateViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val contactsDataStore: ContactMethodsDataStore,
    private val pushDataStore: PushDataStore,
    internal val type: NotificationType,
    internal val userSettings: UserSettings,
    internal val appBrand: String,
    internal val outagesEnrollCampaignsDataStore: OutagesEnrollCampaignsDataStore
) : BaseViewModel<OutageUpToDateViewModel>() {

    /**
     * Navigation events for the screen; onClickEnableNotifications pushes into
     * enableNotifications.
     */
    val navigator = Navigator()

    // PUSH
    private val updatedPushContact = BehaviorProcessor.create<Either<DataError, UIPushContact?>>()

    // SMS
    private val smsListToggled = BehaviorProcessor.createDefault((null as Boolean?).dataModelSuccess)
    /**
     * The toggle and selection processors start with a successful null value, so combineLatest in
     * smsContact can emit as soon as contacts and preferences arrive instead of waiting for user
     * input.
     */
    private val selectedSmsIds = BehaviorProcessor.createDefault((null as Set<String>?).dataModelSuccess)
    /**
     * Has no initial value and is filled only by the smsContact subscription; because
     * BehaviorProcessor replays its latest item, a subscriber that arrives late still gets the
     * current list.
     */
    private val updatedSmsContacts = BehaviorProcessor.create<Either<DataError, UiContactList>>()

    // VOICE
    private val voiceListToggled = BehaviorProcessor.createDefault((null as Boolean?).dataModelSuccess)
    /**
     * Same null-success start as the SMS processors, for the same reason in voiceContacts.
     */
    private val selectedVoiceIds = BehaviorProcessor.createDefault((null as Set<String>?).dataModelSuccess)
    private val updatedVoiceContacts = BehaviorProcessor.create<Either<DataError, UiContactList>>()

    // EMAIL
    private val emailListToggled = BehaviorProcessor.createDefault((null as Boolean?).dataModelSuccess)
    /**
     * Same null-success start, so emailContacts can emit before any email toggle or selection is
     * made.
     */
    private val selectedEmailIds = BehaviorProcessor.createDefault((null as Set<String>?).dataModelSuccess)
    private val updatedEmailContacts = BehaviorProcessor.create<Either<DataError, UiContactList>>()

    /**
     * Shared by the init subscription, campaignCardVisibility and
     * setOutageEnrollmentCampaignAlert.
     */
    private val selectedAccount = accountsDataStore.selectedAccount()

    /**
     * Starts empty and is set by SelectedAccountNicknameSetter on each successful account.
     * upToDateCardSubtitle reads .value synchronously, so it uses whichever nickname is current
     * when the channels emit.
     */
    internal val selectedAccountNickname = BehaviorProcessor.createDefault("")

    /**
     * Registered with refresher so that refresh() in init can re-run the contacts load;
     * monitoredBy ties the load to the loading spinner.
     */
    private val contacts = refresher.addSingle {
        contactsDataStore.getContacts().monitoredBy(loadingSpinnerViewModel)
    }

    /**
     * AccountPreferenceTypeFilter is applied only on the success side of each Either; error values
     * pass through Either.map unchanged.
     */
    private val accountPreferences = accountsDataStore
        .selectedAccountPreferences(loadingSpinnerViewModel)
        .map { it.map(AccountPreferenceTypeFilter(this)) }

    /**
     * Feeds all four channel pipelines, so a preference change re-evaluates push, SMS, voice and
     * email together.
     */
    private val enabledContacts = accountPreferences.map { it.map(EnabledContactsBuilder(this)) }

    /**
     * All three per-channel lists are derived from the same refreshable contacts stream.
     */
    private val emailContactMethods = contacts.map(EmailContactMethodsMapper)
    private val smsContactMethods = contacts.map(SmsContactMethodsMapper)
    private val voiceContactMethods = contacts.map(VoiceContactMethodsEitherMapper)

    /**
     * combineLatest emits only after both the token sync and enabledContacts have emitted once.
     * Items, errors and completion are forwarded into updatedPushContact.
     */
    private val pushContact by lazy {
        disposables += Flowable.combineLatest(
            pushDataStore.syncTokenWithContactMethod().withoutComplete(),
            enabledContacts,
            Either.combine2(PushContactFactory)
        )
            .doOnSubscribe(PushContactSubscriptionHandler(this))
            .map(PushContactDataModelMapper)
            .subscribeBy(
                onNext = updatedPushContact::onNext,
                onError = updatedPushContact::onError,
                onComplete = updatedPushContact::onComplete
            )

        updatedPushContact.map(PushContactUiModelMapper)
    }

    /**
     * distinctUntilChanged drops repeated identical lists, for example when preferences re-emit
     * unchanged. It is applied again on the read side for each new subscriber.
     */
    private val smsContact by lazy {
        disposables += Flowable.combineLatest(
            smsContactMethods.withoutComplete(),
            enabledContacts,
            smsListToggled,
            selectedSmsIds,
            Either.combine4 { cmList, contacts, toggled, ids ->
                cmList.toUiPhoneContacts(contacts, toggled, ids)
            }
        )
            .doOnSubscribe(SmsContactSubscriptionHandler(this))
            .distinctUntilChanged()
            .subscribeBy(
                onNext = updatedSmsContacts::onNext,
                onError = updatedSmsContacts::onError,
                onComplete = updatedSmsContacts::onComplete
            )

        updatedSmsContacts.distinctUntilChanged().map(SmsContactUiModelMapper)
    }

    /**
     * Mirrors smsContact, building the list with toUiVoiceContacts.
     */
    private val voiceContacts by lazy {
        disposables += Flowable.combineLatest(
            voiceContactMethods.withoutComplete(),
            enabledContacts,
            voiceListToggled,
            selectedVoiceIds,
            Either.combine4 { cmList, contacts, toggled, ids ->
                cmList.toUiVoiceContacts(contacts, toggled, ids)
            }
        )
            .doOnSubscribe(VoiceContactsSubscriber(this))
            .distinctUntilChanged()
            .subscribeBy(
                onNext = updatedVoiceContacts::onNext,
                onError = updatedVoiceContacts::onError,
                onComplete = updatedVoiceContacts::onComplete
            )

        updatedVoiceContacts.distinctUntilChanged().map(VoiceContactsUiModelMapper)
    }

    /**
     * Mirrors smsContact, with EmailContactsUiContactsBuilder building the combined result.
     */
    private val emailContacts by lazy {
        disposables += Flowable.combineLatest(
            emailContactMethods.withoutComplete(),
            enabledContacts,
            emailListToggled,
            selectedEmailIds,
            Either.combine4(EmailContactsUiContactsBuilder(this))
        )
            .doOnSubscribe(EmailContactsSubscriptionTracker(this))
            .distinctUntilChanged()
            .subscribeBy(
                onNext = updatedEmailContacts::onNext,
                onError = updatedEmailContacts::onError,
                onComplete = updatedEmailContacts::onComplete
            )

        updatedEmailContacts.distinctUntilChanged().map(EmailContactsUiModelMapper)
    }

    /**
     * The order matters: the account subscription is set up first, and the channel lazies are
     * forced before setOutageEnrollmentCampaignAlert reads constraintEnrolledAlertsVisibility.
     * Inside the lambda, the result of it.map is discarded because it runs only for the setter's
     * side effect. The fold ignores an error and refreshes only on success.
     */
    init {
        // Reload the contact data whenever an account is selected
        disposables += selectedAccount.subscribeBy(onNext = {
            it.map(SelectedAccountNicknameSetter(this))
            it.fold({ }, { refresh() })
        })
        // Reading each lazy starts its subscription, so the processors fill even before any getter
        // below is read.
        pushContact
        smsContact
        voiceContacts
        emailContacts
        setOutageEnrollmentCampaignAlert()
    }

    /**
     * A getter, so each access builds a new combineLatest that pairs account and preferences. Only
     * the mappers turn the pair into a visibility value.
     */
    val campaignCardVisibility: Flowable<Either<UIError, Int>> get() = Flowable.combineLatest(
        selectedAccount,
        accountPreferences,
        Either.combine2(::Pair)
    ).map(CampaignCardVisibilityMapper).flatMap(UIErrorFlowableMapper())

    /**
     * Each time constraintEnrolledAlertsVisibility passes the filter, switchMap drops the previous
     * account subscription and listens to selectedAccount afresh. Each call adds another
     * subscription to disposables.
     */
    fun setOutageEnrollmentCampaignAlert() {
        disposables += constraintEnrolledAlertsVisibility
            .filter(EnrollmentAlertExistsMapper)
            .switchMap { selectedAccount }
            .map { it.map(EnrollmentCampaignAlertHandler(this)) }
            .subscribeBy { }
    }

    /**
     * Like the getters below, this waits until all four channels have emitted at least once.
     */
    val upToDateCardTitle: Flowable<Either<UIError, StringResource>> get() = Flowable.combineLatest(
        pushContact,
        smsContact,
        emailContacts,
        voiceContacts,
        Either.combine4(UpToDateCardTitle)

    )

    val upToDateCardSubtitle: Flowable<Either<UIError, StringResource>> get() = Flowable.combineLatest(
        pushContact,
        smsContact,
        emailContacts,
        voiceContacts,
        Either.combine4 { pushContact, smsContact, emailContact, voiceContact ->
            when {
                // For example, push disabled and SMS, email and voice all unchecked yields the
                // "stay up to date" text; if any one is checked or enabled, the "currently
                // enrolled" text is used. A null nickname falls back to an empty string.
                !pushContact.isEnabled && !smsContact.isChecked && !emailContact.isChecked && !voiceContact.isChecked -> {
                    StringResource(
                        R.string.outage_enrollment_campaign_stay_up_to_date_content,
                        selectedAccountNickname.value ?: ""
                    )
                }
                else -> {
                    StringResource(
                        R.string.outage_enrollment_campaign_you_are_up_to_date_currently_enrolled,
                        selectedAccountNickname.value ?: ""
                    )
                }
            }
        }
    )


    /**
     * Each access creates a new pipeline over the shared channel processors, with no extra
     * upstream load.
     */
    val moreUpdatesContentVisibility: Flowable<Either<UIError, Boolean>> get() = Flowable.combineLatest(
        pushContact,
        smsContact,
        emailContacts,
        voiceContacts,
        Either.combine4(MoreUpdatesContentVisibility)
    )

    val enableNotificationsVisibility: Flowable<Either<UIError, Boolean>> get() = Flowable.combineLatest(
        pushContact,
        smsContact,
        emailContacts,
        voiceContacts,
        Either.combine4(EnableNotificationsVisibility)
    )

    val constraintEnrolledAlertsVisibility: Flowable<Either<UIError, Boolean>> get() = Flowable.combineLatest(
        pushContact,
        smsContact,
        emailContacts,
        voiceContacts,
        Either.combine4(ConstraintEnrolledAlertsVisibility)
    )

    /**
     * Each icon getter maps a single channel, so it updates as soon as that channel emits.
     */
    val pushNotificationImageResId: Flowable<Either<UIError, Int>> get() =
        pushContact.map(PushNotificationImageResIdOfResult)

    val textMessageImageResId: Flowable<Either<UIError, Int>> get() =
        smsContact.map(TextMessageImageResIdEitherMapper)

    val phoneCallImageResId: Flowable<Either<UIError, Int>> get() =
        voiceContacts.map(PhoneCallImageResIdOfResult)

    val emailImageResId: Flowable<Either<UIError, Int>> get() =
        emailContacts.map(EmailImageResIdResultMapper)

    /**
     * Emits uiModelUnit as the success value on enableNotifications.
     */
    fun onClickEnableNotifications() {
        navigator.enableNotifications.onNext(uiModelUnit)
    }

    /**
     * Keeps only the contacts present in every inner list. For example, [[a,b,c],[b,c],[c,d]]
     * reduces to [c]. An empty outer list returns an empty list, because reduce throws on an empty
     * list. intersect drops duplicates and keeps the first list's order.
     */
    internal fun List<List<NotificationContact>>.intersection(): List<NotificationContact> =
        when (isNotEmpty()) {
            false -> listOf()
            true -> reduce { acc, list -> acc.intersect(list.toSet()).toList() }
        }

    /**
     * Each processor carries an Either, so a navigation event can hold either a UIError or Unit.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val enableNotifications = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showOutageEnrollmentCampaign = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

}
