/*
 * Drives the make-payment screen by turning account, bill, payment-arrangement, fee and
 * payment-method data into Rx streams that the screen binds to, and by turning user actions into
 * events on the nested Navigator. The user's choices live in three BehaviorProcessors (method,
 * amount and date), and the derived streams combine them with the account-backed flowables, so a
 * new choice re-emits the dependent UI values. Action methods take the first combined value,
 * decide, and push either a navigation event or a new processor value. Paying runs
 * startPaymentFlow, then optionally the Google wallet round trip through
 * onGooglePaymentDataReceived, then submitPayment, which checks a block rule before applyPayment
 * sends the payment and reports it.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.View
import arrow.core.Either
import arrow.core.Option
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.models.PriceWalletPayment
import com.solretia.weenergies.screens.billdetails.BaseBillDetailWithTransactionsViewModel
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.uimodels.UIConvenienceFeeTooltip
import com.solretia.weenergies.uimodels.getUiPaymentBankAccountType
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.combine7
import com.solretia.weenergies.utils.combine9
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.utils.transformError
import com.solretia.weenergies.utils.withoutComplete
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlin.Pair
import kotlin.Triple
import kotlin.math.abs
import kotlin.math.roundToInt
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate

/**
 * Extends the shared bill-detail base, which supplies accountTransactions, accountStatus,
 * refresher and disposables used below; every subscription made here is added to disposables so it
 * is tied to the view model's lifetime.
 */
class MakePaymentViewModel(
    accountsDataStore: AccountsDataStore,
    billDataStore: BillsDataStoreWithSelection,
    internal val accountKey: String,
    private val paymentMethodsDataStore: PaymentMethodsDataStore,
    dateProvider: DateProvider,
    internal val transactionDataStore: TransactionDataStore,
    internal val payArrangementDataStore: PaymentArrangementDataStore,
    selectedPaymentAmountType: PaymentAmountType,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val ioScheduler: Scheduler,
    internal val analyticsReporter: AnalyticsReporter,
    private val googleWalletDataStore: GoogleWalletDataStore,
    private val remoteConfigService: RemoteConfigService,
    internal val userSettings: UserSettings,
    private val pushDataStore: PushDataStore
) : BaseBillDetailWithTransactionsViewModel<MakePaymentViewModel>(
    billDataStore, payArrangementDataStore, transactionDataStore, dateProvider, loadingSpinnerViewModel
) {
    /**
     * Single navigator instance whose processors the screen observes; every action method below
     * reports its outcome through one of them.
     */
    val navigator =
        Navigator()

    /**
     * The account lookup is a Single turned into a Flowable; concatWith(Flowable.never()) stops it
     * from completing after its one value, so the combineLatest chains built on it stay open and
     * keep reacting to the user's processors instead of finishing.
     */
    private val account: Flowable<Either<DataError, Account>> =
        accountsDataStore.getAccount(accountKey)
            .flatMapPublisher { either ->
                AccountPublisherMapper(either)
            }
            .concatWith(Flowable.never())
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Derived from the same account stream, so it emits once per account value and carries through
     * any account error.
     */
    private val currentBillDueDate: Flowable<Either<DataError, LocalDate?>> =
        account.map { either -> CurrentBillDueDateMapper(either) }

    /**
     * Seeded with a successful null so that combineLatest, which waits for every source to emit
     * once, can produce values before the user has chosen a payment method; null means nothing is
     * selected yet.
     */
    private val paymentMethodProcessor: BehaviorProcessor<Either<DataError, PaymentMethod?>> =
        BehaviorProcessor.createDefault(null.dataModelSuccess)

    /**
     * Also seeded with a successful null so that dependent combinations emit at once; the init
     * block below replaces it with the computed initial amount.
     */
    private val paymentAmountProcessor: BehaviorProcessor<Either<DataError, PaymentAmount?>> =
        BehaviorProcessor.createDefault(null.dataModelSuccess)

    /**
     * Defaults the payment date to today, using the date taken when the view model is built.
     */
    private val paymentDateProcessor: BehaviorProcessor<Either<DataError, PaymentDate?>> =
        BehaviorProcessor.createDefault(
            PaymentDate(dateProvider.currentDate(), PaymentDateType.TODAY).dataModelSuccess
        )

    private val totalPaymentAmountDue: Flowable<Either<DataError, Double>> =
        account.map { account -> TotalPaymentAmountDueMapper(account) }

    private val paymentMinimumAmount: Flowable<Either<DataError, Double?>> =
        account.map { account -> MinimumAmountMapper(account) }

    private val minimumPaymentDueDate: Flowable<Either<DataError, LocalDate?>> =
        account.map { account -> MinimumPaymentDueDate(account) }

    /**
     * Re-reads arrangement details each time the selected account id emits; flatMapSingle runs the
     * details request only for a present id.
     */
    private val paymentArrangementDetails: Flowable<Either<DataError, PaymentArrangementDetails>> =
        accountsDataStore.getSelectedAccountId()
            .flatMap { selectedAccountId ->
                selectedAccountId.flatMapSingle { id -> payArrangementDataStore.getDetails(id) }
                    .toFlowable()
            }
            .flatMap(PaymentArrangementTransformError)
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Recomputes whenever the amount due or the chosen amount changes; the rule for mixing the two
     * lives in EffectivePaymentAmountCombiner.
     */
    private val effectivePaymentAmount: Flowable<Either<DataError, Double>> =
        Flowable.combineLatest(
            totalPaymentAmountDue,
            paymentAmountProcessor,
            combine2(Either.Companion) { totalAmount, paymentAmount ->
                EffectivePaymentAmountCombiner(totalAmount, paymentAmount)
            }
        )

    /**
     * Feeds startPaymentFlow, which shows the scheduled-payment confirmation only for bank methods
     * when this is true.
     */
    private val canShowExcessPaymentDialog: Flowable<Either<DataError, Boolean>> =
        Flowable.combineLatest(
            effectivePaymentAmount,
            totalPaymentAmountDue,
            accountTransactions,
            combine3(Either.Companion) { paymentAmount, totalAmount, transactions ->
                // True when this payment together with the scheduled payments exceeds the amount due
                val scheduledTransactions = transactions.filter { transaction ->
                    transaction.transactionState in uiScheduledTransactionStates
                }
                // Worked example: total due 100.00, this payment 80.00 gives 20.00 remaining
                // before scheduled payments are taken off.
                var remainingAmount = totalAmount - paymentAmount
                for (transaction in scheduledTransactions) {
                    // abs makes a scheduled transaction lower the remainder whatever sign the
                    // amount carries; continuing the example, a scheduled -30.00 leaves -10.00.
                    remainingAmount -= abs(transaction.amount)
                }
                // Scaling to cents and rounding keeps floating-point dust from counting as excess:
                // -10.00 becomes -1000 and yields true, while a remainder of -0.000001 rounds to 0
                // and yields false. With no scheduled transactions the result is always false.
                scheduledTransactions.isNotEmpty() && (remainingAmount * 100).roundToInt() < 0
            }
        )

    /**
     * Flowable.just evaluates the date once at construction, so this stream keeps that day even if
     * the screen stays open past midnight.
     */
    private val currentDate: Flowable<Either<DataError, LocalDate>> =
        Flowable.just(dateProvider.currentDate().dataModelSuccess)

    /**
     * The fee is fetched once as a Single and shown under the loading spinner while it is pending.
     */
    private val convenienceFeeAmount: Flowable<Either<DataError, Double>> =
        paymentMethodsDataStore.getConvenienceFee()
            .toFlowable()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Re-evaluated on every payment method change, so switching method toggles the fee in the
     * header and visibility streams.
     */
    private val convenienceFeeActive: Flowable<Either<DataError, Boolean>> =
        paymentMethodProcessor.map { paymentMethod ->
            ConvenienceFeeActiveMapper(paymentMethod)
        }

    /**
     * Registered with the base class refresher so it can be re-run. The result counts as true when
     * saved cards exist or the user has chosen Google Wallet before, and userSettings is read at
     * each emission rather than captured.
     */
    private val hasPaymentMethods: Flowable<Either<DataError, Boolean>> =
        refresher.addSingle { paymentMethodsDataStore.getPaymentMethods() }
            .map { either ->
                either.map { paymentCards ->
                    !paymentCards.cards.isNullOrEmpty() || userSettings.hasPreviouslySelectedGoogleWallet
                }
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Total shown in the header; it re-emits when the amount, the fee value or the fee's active
     * state changes.
     */
    private val headerAmountDue: Flowable<Either<DataError, Double>> =
        Flowable.combineLatest(
            effectivePaymentAmount,
            convenienceFeeAmount,
            convenienceFeeActive,
            combine3(Either.Companion) { effectiveAmount, convenienceFee, isConvenienceFeeActive ->
                HeaderAmountDueCombiner(effectiveAmount, convenienceFee, isConvenienceFeeActive)
            }
        )

    /**
     * Selected account preferences, reduced to the bill-due preference; it feeds the notification
     * contacts and push toggle checks used at submit time.
     */
    private val billDuePreference: Flowable<Either<DataError, Option<AccountPreference>>> =
        accountsDataStore.selectedAccountPreferences(loadingSpinnerViewModel)
            .map { either -> BillDuePreferenceMapper(either) }

    /**
     * Runs after every property declared above it is initialized. It uses downPayment, declared
     * further down, which works only because that property is a getter with no backing field, and
     * its source paymentArrangementDetails is already set by this point.
     */
    init {
        // firstOrError takes only the first combined value, so the initial amount is computed
        // once. A Left leaves the amount processor at its null seed, and a later emission from
        // these sources never overwrites a user's choice.
        disposables += Flowable.combineLatest(
            totalPaymentAmountDue,
            downPayment,
            paymentMinimumAmount,
            combine3(Either.Companion) { totalDue, downPayment, minimumAmount ->
                PaymentAmountFunction(selectedPaymentAmountType)(totalDue, downPayment, minimumAmount)
            }
        )
            .firstOrError()
            .subscribeBy(
                onSuccess = { initialPaymentAmount ->
                    when (initialPaymentAmount) {
                        is Either.Right -> paymentAmountProcessor.onNext(initialPaymentAmount.b.dataModelSuccess)
                        is Either.Left -> {}
                    }
                }
            )
    }

    /**
     * Public stream for the payment method row, built from the current selection and whether any
     * method exists at all.
     */
    val paymentItemMethod: Flowable<Either<UIError, PaymentItem>> = Flowable.combineLatest(
        paymentMethodProcessor,
        hasPaymentMethods,
        combine2(Either.Companion) { paymentMethod, hasMethods ->
            PaymentItemBuilder(paymentMethod, hasMethods)
        }
    ).map { result -> PaymentItemResultMapper(result) }

    /**
     * Public stream for the amount row; it re-emits on each amount choice and on changes to the
     * amount due.
     */
    val paymentItemAmount: Flowable<Either<UIError, PaymentItem>> = Flowable.combineLatest(
        paymentAmountProcessor,
        totalPaymentAmountDue,
        combine2(Either.Companion) { selectedPaymentAmount, totalPayment ->
            PaymentItemAmountBuilder(selectedPaymentAmount, totalPayment)
        }
    ).map { result -> PaymentItemAmountResult(result) }

    /**
     * The date row also depends on the payment method, so changing the method can change how the
     * chosen date is shown.
     */
    val paymentItemDate: Flowable<Either<UIError, PaymentItem>> = Flowable.combineLatest(
        paymentMethodProcessor,
        paymentDateProcessor,
        currentDate,
        combine3(Either.Companion) { paymentMethod, paymentDate, currDate ->
            PaymentItemDateBuilder(paymentMethod, paymentDate, currDate)
        }
    ).map { result -> PaymentItemDateResult(result) }

    /**
     * Text for the bill due date, mapped straight from the account-derived due date.
     */
    val paymentDueDate: Flowable<Either<UIError, String>> =
        currentBillDueDate.map { either -> PaymentDueDateText(either) }

    /**
     * Header text derived from headerAmountDue, so it includes the convenience fee only when that
     * fee is active.
     */
    val paymentAmountHeader = headerAmountDue.map { either -> PaymentAmountHeader(either) }

    /**
     * Submit stays tied to the three user choices; SubmitEnabledCheck gets the date provider so it
     * can check the chosen date against today.
     */
    val submitEnabled = Flowable.combineLatest(
        paymentMethodProcessor,
        effectivePaymentAmount,
        paymentDateProcessor,
        combine3(Either.Companion) { paymentMethod, paymentAmount, paymentDate ->
            SubmitEnabledCheck(dateProvider)(paymentMethod, paymentAmount, paymentDate)
        }
    ).map { result -> SubmitEnabledMapper(result) }

    /**
     * Shows the fee row from the same active flag used for the header total.
     */
    val convenienceFeeVisible: Flowable<Either<UIError, Boolean>> =
        convenienceFeeActive.map { convenienceFeeActive ->
            ConvenienceFeeVisibleMapper(convenienceFeeActive)
        }

    /**
     * As a getter, every access builds a fresh combineLatest and calls isFeatureEnabled again;
     * only selectPaymentAmount reads it.
     */
    private val showPaymentArrangementDialog: Flowable<Either<DataError, Boolean>>
        get() = Flowable.combineLatest(
            account,
            payArrangementDataStore.isFeatureEnabled().toFlowable(),
            combine2(Either.Companion) { account, arrangementEnabled ->
                PaymentArrangementDialogCheck(account, arrangementEnabled)
            }
        )

    /**
     * Getter without a backing field, so the init block above can use it even though it is
     * declared later.
     */
    private val downPayment: Flowable<Either<DataError, Double>>
        get() = paymentArrangementDetails.map { either ->
            DownPaymentMapper(either)
        }

    /**
     * Due date of the arrangement's down payment, paired with the amount in
     * downPaymentAmountAndDate for the amount picker.
     */
    private val downPaymentDueDate: Flowable<Either<DataError, LocalDate?>>
        get() = paymentArrangementDetails.map { either ->
            DownPaymentDueDateMapper(either)
        }

    /**
     * Explicit lambda parameter types fix the Pair's types that the amount picker expects.
     */
    private val downPaymentAmountAndDate: Flowable<Either<DataError, Pair<Double, LocalDate?>>>
        get() = Flowable.combineLatest(
            downPayment,
            downPaymentDueDate,
            combine2(Either.Companion) { amount: Double, dueDate: LocalDate? ->
                DownPaymentAmountAndDateCombiner(amount, dueDate)
            }
        )

    /**
     * Contacts enabled on the bill-due preference, mapped from the same preference stream.
     */
    private val enabledNotificationContacts: Flowable<Either<DataError, List<NotificationContact>>>
        get() = billDuePreference.map { either ->
            EnabledNotificationContactsMapper(either)
        }

    /**
     * withoutComplete keeps the token sync stream from completing, so this combination is not cut
     * short. The whole check runs under the loading spinner because it waits on the push token
     * sync.
     */
    private val pushNotificationToggleVisibility: Flowable<Either<DataError, Boolean>>
        get() = Flowable.combineLatest(
            billDuePreference,
            pushDataStore.syncTokenWithContactMethod().withoutComplete(),
            enabledNotificationContacts,
            combine3(Either.Companion) { preference, tokenContact, contacts ->
                PushNotificationToggleVisibility(preference, tokenContact, contacts)
            }
        )
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Whether an amount is still pending; it only drives the visibility of the due-date row.
     */
    private val isPendingPaymentAmount: Flowable<Either<DataError, Boolean>>
        get() = totalPaymentAmountDue.map { either ->
            IsPendingPaymentAmount(either)
        }

    /**
     * Passed to the date picker as the third value of its Triple.
     */
    private val isAdditionalPayment: Flowable<Either<DataError, Boolean>>
        get() = totalPaymentAmountDue.map { either ->
            IsAdditionalPaymentMapper(either)
        }

    /**
     * Public visibility of the due-date row, mapped from the pending-amount check.
     */
    val paymentDueDateVisibility: Flowable<Either<UIError, Boolean>>
        get() = isPendingPaymentAmount.map { either ->
            PaymentDueDateVisibility(either)
        }

    /**
     * Mapped from the base class account status stream.
     */
    val accountStatusItem: Flowable<Either<UIError, List<AccountStatusListItem>>>
        get() = accountStatus.map { accountStatus ->
            AccountStatusItemMapper(accountStatus)
        }

    /**
     * Rebuilt whenever the effective amount or the fee amount changes.
     */
    val convenienceFeeText: Flowable<Either<UIError, StringResource>> = Flowable.combineLatest(
        effectivePaymentAmount,
        convenienceFeeAmount,
        combine2(Either.Companion) { effectivePaymentAmount, creditCardFee ->
            ConvenienceFeeTextFactory(effectivePaymentAmount, creditCardFee)
        }
    ).map { convenienceFee ->
        ConvenienceFeeTextMapper(convenienceFee)
    }

    /**
     * Must stay after the declaration of paymentMethodProcessor and the other properties that
     * selectDefaultPaymentMethod reads, because Kotlin runs initializers and init blocks in
     * textual order.
     */
    init {
        selectDefaultPaymentMethod()
    }

    /**
     * Getter, so the check runs at each access rather than once: at 16:05 on a weekday it returns
     * VISIBLE, and at 15:59 on a weekday it returns GONE unless isWeekend is true.
     */
    val footerVisibility: Flowable<Either<UIError, Int>>
        get() = when {
            (dateProvider.now().hour >= 16 || dateProvider.isWeekend()) -> {
                Flowable.just(View.VISIBLE.uiModelSuccess)
            }
            else -> {
                Flowable.just(View.GONE.uiModelSuccess)
            }
        }

    /**
     * Footer line that depends on whether the chosen method is a card or Google Pay.
     */
    val footerCreditOrGpayVisibility: Flowable<Either<UIError, Int>>
        get() = paymentMethodProcessor.map { paymentMethod ->
            FooterCreditOrGpayVisibilityMapper(paymentMethod)
        }

    /**
     * Decides between picking an existing method and adding a new one, using only the first
     * combined value.
     */
    fun selectPaymentMethod() {
        disposables += Flowable.combineLatest(
            hasPaymentMethods,
            paymentMethodProcessor,
            combine2(Either.Companion) { hasPaymentMethods, paymentMethod ->
                PaymentMethodPair(hasPaymentMethods, paymentMethod)
            })
            .firstElement()
            .subscribeBy(onSuccess = { paymentMethodSelection ->
                when (paymentMethodSelection) {
                    is Either.Right -> {
                        // The Pair comes from PaymentMethodPair; the selected method may still be
                        // null if the user never picked one.
                        val (hasPaymentMethods, selectedPaymentMethod) = paymentMethodSelection.b
                        // Google Wallet chosen before also counts as having methods, so such users
                        // get the picker even with no saved cards.
                        if (hasPaymentMethods) {
                            // orEmpty passes an empty id when nothing is selected yet.
                            navigator.selectPaymentMethod.onNext(
                                UISelectPaymentMethodParameters(
                                    paymentMethodId = selectedPaymentMethod?.id.orEmpty()
                                ).uiModelSuccess
                            )
                        } else {
                            // No saved cards and no earlier Google Wallet choice sends the user
                            // straight to adding a method.
                            navigator.addPaymentMethod.onNext(uiModelUnit)
                        }
                    }
                    is Either.Left -> {
                        // Errors are sent on the add-method channel as a general UI error.
                        navigator.addPaymentMethod.onNext(UIError.General.uiModelError)
                    }
                }
            })
    }

    /**
     * After a method is added, the picker is reopened with that id and allowed to select it
     * automatically, instead of the view model loading it directly.
     */
    fun onPaymentMethodAdded(paymentMethodId: String) {
        navigator.selectPaymentMethod.onNext(
            UISelectPaymentMethodParameters(
                paymentMethodId = paymentMethodId,
                isAutoSelectable = true
            ).uiModelSuccess
        )
    }

    /**
     * Loads the full method record by id; the fetch runs under the loading spinner.
     */
    fun onPaymentMethodSelected(paymentMethodId: String) {
        disposables += paymentMethodsDataStore.getPaymentMethod(paymentMethodId)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { either ->
                when (either) {
                    is Either.Right -> {
                        // A null card type yields a null type, which matches neither branch and
                        // leaves the date as it is.
                        val type = either.b.cardType?.type
                        // Card and Google Pay payments are forced back to today, so a future date
                        // picked for a bank method does not carry over.
                        if (type == PaymentMethodType.CARD || type == PaymentMethodType.GOOGLE) {
                            // Pushed before the method itself, so streams combining method and
                            // date see the new date first.
                            paymentDateProcessor.onNext(
                                PaymentDate(
                                    date = dateProvider.currentDate(),
                                    type = PaymentDateType.TODAY
                                ).dataModelSuccess
                            )
                        }
                    }
                    is Either.Left -> {}
                }
                paymentMethodProcessor.onNext(either)
            })
    }

    /**
     * Gathers everything the amount picker needs; showPaymentArrangementDialog and
     * downPaymentAmountAndDate are fresh getter-built streams for each call.
     */
    fun selectPaymentAmount() {
        disposables += Flowable.combineLatest(
            totalPaymentAmountDue,
            paymentMethodProcessor,
            paymentAmountProcessor,
            paymentMinimumAmount,
            minimumPaymentDueDate,
            showPaymentArrangementDialog,
            downPaymentAmountAndDate,
            combine7(Either.Companion) { totalAmount, paymentMethod, paymentAmount, minimumAmount, minimumPaymentDueDate, isArrangementEnabled, downPaymentAmountAndDate ->
                LaunchPaymentAmountFactory(
                    totalAmount,
                    paymentMethod,
                    paymentAmount,
                    minimumAmount,
                    minimumPaymentDueDate,
                    isArrangementEnabled,
                    downPaymentAmountAndDate
                )
            }
        )
            .firstElement().monitoredBy(loadingSpinnerViewModel).subscribe { paymentAmountSelection ->
                navigator.selectPaymentAmount.submitResult(paymentAmountSelection)
            }
    }

    /**
     * A null amount is wrapped as success, which clears the selection rather than producing an
     * error.
     */
    fun onPaymentAmountSelected(paymentAmount: PaymentAmount?) {
        paymentAmountProcessor.onNext(paymentAmount.dataModelSuccess)
    }

    /**
     * Only the first combined value is sent, as a Triple of due date, current date choice and the
     * additional-payment flag.
     */
    fun selectPaymentDate() {
        disposables += Flowable.combineLatest(
            currentBillDueDate,
            paymentDateProcessor,
            isAdditionalPayment,
            combine3(Either.Companion) { currentBillDueDate, paymentDate, isAdditionalPayment ->
                PaymentDateTriple(
                    currentBillDueDate,
                    paymentDate,
                    isAdditionalPayment
                )
            }
        ).firstElement().subscribe { paymentDateSelection ->
            navigator.selectPaymentDate.submitResult(paymentDateSelection)
        }
    }

    /**
     * Like the amount handler, null is stored as a successful empty choice.
     */
    fun onPaymentDateSelected(paymentDate: PaymentDate?) {
        paymentDateProcessor.onNext(paymentDate.dataModelSuccess)
    }

    /**
     * Picks the tooltip from the selected method type; firstOrError reads the current processor
     * value at once.
     */
    fun showConvenienceFeeTooltip() {
        disposables += paymentMethodProcessor
            .map { paymentMethod -> ConvenienceFeeTooltipMapper(paymentMethod) }
            .firstOrError()
            .subscribeBy(onSuccess = { either ->
                when (either) {
                    is Either.Right -> {
                        // ConvenienceFeeTooltipMapper gives the method type; types other than CARD
                        // and GOOGLE show no tooltip.
                        val paymentMethodType = either.b
                        when (paymentMethodType) {
                            PaymentMethodType.CARD -> navigator.convenienceFeeTooltip.onNext(
                                UIConvenienceFeeTooltip.CREDIT_CARD.uiModelSuccess
                            )
                            PaymentMethodType.GOOGLE -> navigator.convenienceFeeTooltip.onNext(
                                UIConvenienceFeeTooltip.GOOGLE_PAY.uiModelSuccess
                            )
                            else -> {}
                        }
                    }
                    is Either.Left -> {
                        // Do Nothing
                    }
                }
            })
    }

    /**
     * Second half of the Google Pay flow: the wallet result comes back from the screen, is turned
     * into a token, and that token starts submitPayment.
     */
    fun onGooglePaymentDataReceived(paymentData: PaymentData) {
        disposables += googleWalletDataStore.getTokenFromPaymentData(paymentData)
            .subscribeBy(
                onSuccess = { token ->
                    when (token) {
                        is Either.Right -> {
                            // A non-empty token is how applyPayment later knows this is a Google
                            // payment.
                            submitPayment(token.b)
                        }
                        is Either.Left -> {
                            // Do nothing
                        }
                    }
                }
            )
    }

    /**
     * Entry point of the pay button. NotNullPaymentMethodFilter turns the nullable selection into
     * a value that can be destructured below, and only the first combined value is acted on.
     */
    fun startPaymentFlow() {
        disposables += Flowable.combineLatest(
            canShowExcessPaymentDialog,
            paymentMethodProcessor.map { paymentMethod ->
                NotNullPaymentMethodFilter(paymentMethod)
            },
            combine2(Either.Companion) { showExcessPaymentDialog, paymentMethod -> showExcessPaymentDialog to paymentMethod }
        )
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { result ->
                when (result) {
                    is Either.Right -> {
                        // The Pair was built inside the combine2 lambda above.
                        val (showExcessPaymentDialog, paymentMethod) = result.b
                        // Bank methods count as scheduled; a null card type counts as not
                        // scheduled.
                        val isScheduled = paymentMethod.cardType?.isBank ?: false
                        when {
                            // Order matters: a bank payment with excess stops here for user
                            // confirmation, and otherwise falls through to the plain submit
                            // branch.
                            isScheduled && showExcessPaymentDialog -> navigator.showScheduledPaymentConfirmation.onNext(
                                uiModelUnit
                            )
                            // Google Pay never submits directly; it must first fetch a wallet
                            // token through loadGoogleWallet.
                            paymentMethod.cardType?.type == PaymentMethodType.GOOGLE -> {
                                loadGoogleWallet()
                            }
                            else -> submitPayment()
                        }
                    }
                    is Either.Left -> {
                        // Do nothing
                    }
                }
            })
    }

    /**
     * Builds the wallet request from the current effective amount, which excludes the convenience
     * fee that headerAmountDue may add.
     */
    private fun loadGoogleWallet() {
        disposables += effectivePaymentAmount.firstOrError()
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = { amount ->
                    when (amount) {
                        is Either.Right -> {
                            // The inner subscription is also added to disposables so it is cleared
                            // with the view model even though it starts inside another callback.
                            disposables += googleWalletDataStore.getPaymentDataRequest(
                                PriceWalletPayment(
                                    totalPrice = amount.b
                                )
                            )
                                .map { GoogleWalletResult(it) }
                                .subscribeBy(
                                    onSuccess = { either ->
                                        navigator.showGoogleWallet.onNext(either)
                                    }
                                )
                        }
                        is Either.Left -> {
                            // Do Nothing
                        }
                    }
                }
            )
    }

    /**
     * The default empty token means a non-Google payment.
     */
    fun submitPayment(token: String = "") {
        disposables += Flowable.combineLatest(
            account,
            paymentMethodProcessor,
            combine2(Either.Companion) { account, paymentMethod ->
                BlockCashOnlyACHPaymentPredicate(account, paymentMethod)
            }
        )
            .monitoredBy(loadingSpinnerViewModel)
            .firstOrError()
            .subscribeBy(onSuccess = { isCashOnlyACHBlocked ->
                when (isCashOnlyACHBlocked) {
                    is Either.Right -> {
                        // When the block rule holds, the user sees the blocked-payment notice and
                        // nothing is sent.
                        if (isCashOnlyACHBlocked.b) {
                            navigator.showCashOnlyACHBlockedPayment.onNext(uiModelUnit)
                        } else {
                            // The token is passed on unchanged, so the Google path keeps its token
                            // through the block check.
                            applyPayment(token)
                        }
                    }
                    is Either.Left -> {
                        // Do Nothing
                    }
                }
            })
    }

    /**
     * Builds, sends and reports the payment. Every combined source must have emitted at least once
     * before anything happens.
     */
    private fun applyPayment(token: String = "") {
        // Same rule as in submitPayment: only a non-empty token marks a Google payment.
        val isGoogle = token.isNotEmpty()
        // This local shadows the class field for the rest of the method and carries the token into
        // the selected method; the error branch below reaches the field through this.
        val paymentMethodProcessor = paymentMethodProcessor
            .map {
                PaymentMethodMapper(isGoogle, token)(it)
            }

        // The nine streams are debounced for 800 ms on the io scheduler, then firstOrError takes
        // the value once they have been quiet that long, so values still settling are not sent.
        // MakePaymentFunction then receives the view model itself and sends the payment.
        disposables += Flowable.combineLatest(
            headerAmountDue,
            convenienceFeeAmount,
            convenienceFeeActive,
            paymentMethodProcessor,
            effectivePaymentAmount,
            paymentAmountProcessor,
            paymentDateProcessor,
            pushNotificationToggleVisibility,
            account,
            combine9(Either.Companion) { headerAmount, convenienceFee, convenienceFeeActive, paymentMethod, effectiveAmount, paymentAmount, paymentDate, pushNotificationToggleVisibility, account ->
                SubmitPaymentFactory(
                    headerAmount,
                    convenienceFee,
                    convenienceFeeActive,
                    paymentMethod,
                    effectiveAmount,
                    paymentAmount,
                    paymentDate,
                    pushNotificationToggleVisibility,
                    account
                )
            }
        )
            .debounce(800L, TimeUnit.MILLISECONDS, ioScheduler)
            .firstOrError()
            .flatMap { either ->
                either.flatMapSingle { payment ->
                    MakePaymentFunction(this, isGoogle)(payment)
                }
            }
            .map { wrapper ->
                when (wrapper) {
                    is Either.Right -> {
                        // The left value is the SubmitPaymentFactory input, and the right value is
                        // the payment result holding the amount and transaction id.
                        val (submitPayment, payment) = wrapper.b
                        // Bank accounts are described by account type and last four digits, and
                        // every other type, including null, by the card number.
                        val paymentMethodDescription = when (submitPayment.paymentMethod.cardType) {
                            CardType.BANK_SAVINGS, CardType.BANK_CHECKING -> StringResource(
                                R.string.card_number_last_digits,
                                StringResource(
                                    getUiPaymentBankAccountType(submitPayment.paymentMethod.cardType).descriptionRes
                                ),
                                submitPayment.paymentMethod.bankLastFour
                            )
                            else -> StringResource(
                                R.string.confirmation_payment_method_credit,
                                submitPayment.paymentMethod.number
                            )
                        }
                        // Any type other than BANK or CARD, null included, is reported as Google
                        // Pay.
                        val paymentMethodName = when (submitPayment.paymentMethod.cardType?.type) {
                            PaymentMethodType.BANK -> AnalyticsConstants.PaymentMethod.BANK.value
                            PaymentMethodType.CARD -> AnalyticsConstants.PaymentMethod.CARD.value
                            else -> AnalyticsConstants.PaymentMethod.GOOGLE_PAY.value
                        }
                        // The fee text is empty when the fee is inactive; the contract type code
                        // defaults to empty when null.
                        PaymentParameters(
                            submitPayment.headerAmountDue,
                            submitPayment.paymentAmount.type,
                            payment.paymentAmount,
                            if (submitPayment.isConvenienceFeeActive) submitPayment.convenienceFeeAmount.toString() else "",
                            submitPayment.paymentMethod.cardType,
                            paymentMethodDescription,
                            submitPayment.paymentDate.date.numericFormat(),
                            paymentMethodName,
                            payment.transactionId,
                            submitPayment.isPushNotificationToggleVisible,
                            submitPayment.account.contractTypeCode ?: "",
                            submitPayment.effectivePaymentAmount
                        ).uiModelSuccess
                    }
                    is Either.Left -> {
                        // The message is chosen from the error and the class field's current
                        // method. It becomes the no-internet error only when the data error was a
                        // lost connection and the mapper fell back to the general error.
                        val error = wrapper.a.makePaymentUIError(this.paymentMethodProcessor)
                        (if (wrapper.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                    }
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = { paymentParametersResult ->
                when (paymentParametersResult) {
                    is Either.Right -> {
                        // Analytics is sent only after a successful payment; the navigator
                        // receives the result in both cases.
                        val paymentParameters = paymentParametersResult.b
                        analyticsReporter.trackPayBill(
                            premiseType = paymentParameters.premiseType,
                            paymentAmountType = paymentParameters.paymentAmountType.forAnalytics(),
                            paymentMethod = paymentParameters.paymentMethodName,
                            paymentAmount = paymentParameters.effectivePaymentAmount
                        )
                    }
                    is Either.Left -> {
                        // Do Nothing
                    }
                }
                navigator.submitPayment.onNext(paymentParametersResult)
            })
    }

    /**
     * Auto-selects a payment method when none is chosen yet. The subscription stays live, because
     * it uses onNext and not a first-only operator.
     */
    private fun selectDefaultPaymentMethod() {
        disposables += Flowable.combineLatest(
            paymentMethodProcessor,
            paymentMethodsDataStore.getPaymentMethods().toFlowable(),
            refresher.addSingle {
                // Wallet availability is registered with the refresher, so a refresh can re-run
                // this selection.
                googleWalletDataStore.isWalletAvailable().monitoredBy(loadingSpinnerViewModel)
            },
            combine3(Either.Companion) { paymentMethod, paymentMethods, walletAvailable ->
                val cards = paymentMethods.cards
                // Stays null unless a rule below matches; null means no auto-selection.
                var defaultPaymentMethodId: String? = null
                // Requires the card list to be loaded and no current selection. Because
                // onPaymentMethodSelected feeds paymentMethodProcessor, which re-triggers this
                // combination, the non-null selection then makes this yield null and stops a loop.
                if (cards != null && paymentMethod == null) {
                    // A user who chose Google Wallet before is not given a saved card by default.
                    if (cards.isNotEmpty() && !userSettings.hasPreviouslySelectedGoogleWallet) {
                        // Grouping by type checks that all cards share one type: two bank accounts
                        // give one group and true, while a bank account plus a card give two
                        // groups and false.
                        val hasSingleMethodType = cards.groupBy { it.cardType?.type }.size == 1
                        val firstMethodType = cards.first().cardType?.type
                        // When the bank rule applies, ids must parse as Long for the newest-first
                        // pick; toLong throws on a non-numeric id.
                        if (hasSingleMethodType && firstMethodType == PaymentMethodType.BANK &&
                            remoteConfigService.isBankAccountPaymentEnabled
                        ) {
                            // Most recently added bank account
                            defaultPaymentMethodId = cards.maxByOrNull { it.id.toLong() }?.id
                        } else if (hasSingleMethodType && firstMethodType == PaymentMethodType.CARD &&
                            remoteConfigService.isStripePaymentEnabled
                        ) {
                            // For a card-only list, the first card in list order is chosen.
                            defaultPaymentMethodId = cards.first().id
                        }
                    } else if (cards.isEmpty() && walletAvailable &&
                        userSettings.hasPreviouslySelectedGoogleWallet && remoteConfigService.isStripePaymentEnabled
                    ) {
                        // Id used for the Google Pay payment method
                        defaultPaymentMethodId = "-35000"
                    }
                }
                // Returned as the combiner result; the subscriber below ignores null.
                defaultPaymentMethodId
            }
        ).subscribeBy(onNext = { paymentMethodId ->
            when (paymentMethodId) {
                is Either.Right -> paymentMethodId.b?.let { onPaymentMethodSelected(it) }
                is Either.Left -> {}
            }
        })
    }

    /**
     * Opens the phone screen with the disconnection support number.
     */
    fun onDisconnectionSupportNumberClick() {
        navigator.launchPhoneNumberScreen.onNext(
            WecPhoneNumber.DISCONNECTION_SUPPORT.uiModelSuccess
        )
    }

    /**
     * Sends a unit event; the screen decides how to go back.
     */
    fun goBack() {
        navigator.goBack.onNext(uiModelUnit)
    }

    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {

    }

    /**
     * One processor per screen event, each carrying an Either so that errors reach the screen
     * through the same channel as successful results.
     */
    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Receives the confirmation details, or the error, from applyPayment.
         */
        val submitPayment =
            NavigatorProcessor.create<Either<UIError, PaymentParameters>>()
        /**
         * Fired only by goBack.
         */
        val goBack = NavigatorProcessor.create<Either<UIError, Unit>>()
        /**
         * Used both to open the picker and, after adding a method, to auto-select that method.
         */
        val selectPaymentMethod =
            NavigatorProcessor.create<Either<UIError, UISelectPaymentMethodParameters>>()
        /**
         * Carries a general error as well as the plain add request.
         */
        val addPaymentMethod = NavigatorProcessor.create<Either<UIError, Unit>>()
        /**
         * Gets the value built by LaunchPaymentAmountFactory.
         */
        val selectPaymentAmount =
            NavigatorProcessor.create<Either<UIError, LaunchPaymentAmountUiModel>>()
        /**
         * The Triple holds the bill due date, the current date choice and the additional-payment
         * flag, in that order.
         */
        val selectPaymentDate =
            NavigatorProcessor.create<Either<UIError, Triple<LocalDate?, PaymentDate?, Boolean>>>()
        /**
         * Carries only the credit card and Google Pay tooltips.
         */
        val convenienceFeeTooltip =
            NavigatorProcessor.create<Either<UIError, UIConvenienceFeeTooltip>>()
        /**
         * Used only for bank payments whose amount, with scheduled payments, exceeds the amount
         * due.
         */
        val showScheduledPaymentConfirmation =
            NavigatorProcessor.create<Either<UIError, Unit>>()
        /**
         * Carries the wallet task whose result comes back through onGooglePaymentDataReceived.
         */
        val showGoogleWallet =
            NavigatorProcessor.create<Either<UIError, Task<PaymentData>>>()
        /**
         * Fired when the block rule in submitPayment holds.
         */
        val showCashOnlyACHBlockedPayment =
            NavigatorProcessor.create<Either<UIError, Unit>>()
        /**
         * Carries the phone number entry to open.
         */
        val launchPhoneNumberScreen =
            NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
    }
}
