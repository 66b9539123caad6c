/*
 * Runs a multi-step outage report. Each answer (question type, heard something, fuses and
 * breakers, hazards, photos) is held in a BehaviorProcessor that starts with a default value. The
 * screen observes Flowables derived from those processors, and each step method reads the current
 * answer once and pushes a navigation event through the nested Navigator. Camera and gallery
 * images pass through FileIoManager into files named from the selected account, so photos can only
 * be made once that account has loaded. Submitting uploads the added photos in list order and then
 * sends the report, with the loading spinner tracking each call; every subscription goes into the
 * inherited disposables.
 */
package com.solretia.weenergies.screens.outages

import android.content.ContentResolver
import android.net.Uri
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
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.FileStorageDataStore
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.io.FileIoManager
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.Hazard
import com.solretia.weenergies.uimodels.OutageMedia
import com.solretia.weenergies.uimodels.OutageMediaActions
import com.solretia.weenergies.uimodels.PhotoMedia
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine7
import com.solretia.weenergies.utils.isPhoneValid
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Implements OutageMediaActions so the media list can call back for add, view and remove.
 * contactMethodsDataStore is a plain constructor parameter because it is only used in init to
 * build phoneNumberFormatted.
 */
class ReportOutageViewModel(
    private val accountsDataStore: AccountsDataStore,
    internal val outageDataStore: OutageDataStore,
    internal val remoteConfigService: RemoteConfigService,
    contactMethodsDataStore: ContactMethodsDataStore,
    internal val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val fileIoManager: FileIoManager,
    private val fileStorageDataStore: FileStorageDataStore,
    private val userSettings: UserSettings
) : BaseViewModel<ReportOutageViewModel>(),
    OutageMediaActions {

    /**
     * One Navigator per view model; the screen subscribes to its processors, and every navigation
     * below is an onNext on one of them.
     */
    val navigator: Navigator = Navigator()

    /**
     * The hazard flags start false, are toggled only through onHazardSelected, feed hazardList,
     * and are read once at submit time.
     */
    internal val fallenTreeSelected: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    internal val downedWireSelected: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    internal val loudNoiseSelected: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    internal val noneOfTheAboveSelected: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    /**
     * Pushed false when the camera permission is granted and true on any other permission result;
     * observed through permissionErrorVisible.
     */
    private val permissionErrorObs: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    /**
     * Keeps insertion order, and confirmOutageClick uploads the photos in this order.
     */
    internal val addedImages: BehaviorProcessor<List<PhotoMedia>> = BehaviorProcessor.createDefault(emptyList())
    /**
     * Answers are wrapped in Either so a DataError can travel the same path. The setters in this
     * class only push Right values, so with the defaults a fresh screen reads ALL_LIGHTS_OUT, NO
     * and NONE.
     */
    private val questionTypeProcessor: BehaviorProcessor<Either<DataError, QuestionInputType>> =
        BehaviorProcessor.createDefault(QuestionInputType.ALL_LIGHTS_OUT.dataModelSuccess)
    private val heardSomethingProcessor: BehaviorProcessor<Either<DataError, HearSomethingInputType>> =
        BehaviorProcessor.createDefault(HearSomethingInputType.NO.dataModelSuccess)
    private val checkFusesBreakersProcessor: BehaviorProcessor<Either<DataError, CheckBreakersFusesInputType>> =
        BehaviorProcessor.createDefault(CheckBreakersFusesInputType.NONE.dataModelSuccess)
    /**
     * Set only by the first emission of the selected account in init. getEmptyFile reads it, and a
     * lateinit read before assignment throws, so the camera and gallery paths check isInitialized
     * first.
     */
    private lateinit var accountUser: Account
    /**
     * Written as a side effect of reading emptyFileUri and read by onCameraCaptureSuccess, so the
     * camera target must be taken from emptyFileUri before a capture result is handled; while it
     * is null, a capture result is ignored.
     */
    private var temporalCameraIntentUri: Uri? = null
    /**
     * Remembered from the last onCameraClick so onPermissionCallback can tell a denial that
     * follows a shown rationale.
     */
    private var lastCameraRationale: Boolean = false
    /**
     * Both values are internal rather than private, so code in the same module can read them.
     * phoneNumberCall holds the last valid number from confirmPersonalInfo, or the empty string
     * after an invalid one.
     */
    internal var isCallMeUpdatesActivate: Boolean = false
    internal var phoneNumberCall: String = ""

    /**
     * The remote config flag is read once when the view model is built; Single.just keeps that
     * value even if the config changes later.
     */
    val advancedOutageMode: Single<Either<UIError, Boolean>> = Single.just(remoteConfigService.isAdvancedOutagesEnabled.uiModelSuccess)

    val phoneNumberFormatted: Maybe<Either<UIError, StringResource>>
    val hasUpdateCallNotifications: Flowable<Either<UIError, Boolean>>
    val hazardList: Flowable<Either<UIError, List<UIHazardItem>>>
    val questionTypeSelected: Flowable<Either<UIError, QuestionInputType>>
    val inputTypeSelected: Flowable<Either<UIError, HearSomethingInputType>>
    val checkBreakerFusesSelected: Flowable<Either<UIError, CheckBreakersFusesInputType>>
    val mediaList: Flowable<Either<UIError, List<OutageMedia>>>

    /**
     * A new Flowable is built on every read. distinctUntilChanged means two denials in a row show
     * the error only once.
     */
    val permissionErrorVisible: Flowable<Either<UIError, Boolean>>
        get() = permissionErrorObs.map(ReportOutageViewModelPermissionErrorVisibleHandler).distinctUntilChanged()

    /**
     * Re-emits each time the selected account id changes. The account keys come from a Single, so
     * they are fetched once per subscription and paired with every id.
     */
    val currentAccountNickname: Flowable<Either<UIError, String>>
        get() = Flowable.combineLatest(
            accountsDataStore.getAccountKeys().toFlowable(),
            accountsDataStore.getSelectedAccountId(),
            Either.combine2 { t1, t2 -> AccountNicknameLookup(t1, t2) }
        ).map(AccountNicknameToUiModel).monitoredBy(loadingSpinnerViewModel)

    val hearSomethingButtonText: Flowable<Either<UIError, StringResource>>
        get() = heardSomethingProcessor.map(HearSomethingButtonTextToUiModel)

    /**
     * Shows "submit" only for a NO answer while hazard reporting is disabled, because the report
     * is sent from this step in that case. Otherwise the step goes on.
     */
    val partialLightsOutButtonText: Flowable<Either<UIError, StringResource>>
        get() = checkFusesBreakersProcessor.map<Either<UIError, StringResource>> { fusesEither ->
            val buttonTextEither = fusesEither.map(ReportOutageViewModelPartialLightsOutButtonTextHandler(this))
            // Turns the data-layer Either into the UI Either; for example,
            // Left(NoInternetConnection) becomes Left(NoInternet) and any other Left becomes
            // Left(General).
            when (buttonTextEither) {
                is Either.Right -> buttonTextEither.b.uiModelSuccess
                is Either.Left -> {
                    val error: UIError = UIError.General
                    // A missing connection is reported as such instead of the general error
                    (if (buttonTextEither.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                }
            }
        }

    /**
     * Shows "submit" only for ALL_LIGHTS_OUT while hazard reporting is disabled. Otherwise the step
     * goes on.
     */
    val allLightsOutButtonText: Flowable<Either<UIError, StringResource>>
        get() = questionTypeProcessor.map<Either<UIError, StringResource>> { questionTypeEither ->
            val buttonTextEither = questionTypeEither.map(AllLightsOutButtonTextMapper(this))
            // Same error mapping as partialLightsOutButtonText, applied to the question-type
            // answer.
            when (buttonTextEither) {
                is Either.Right -> buttonTextEither.b.uiModelSuccess
                is Either.Left -> {
                    val error: UIError = UIError.General
                    // A missing connection is reported as such instead of the general error
                    (if (buttonTextEither.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
                }
            }
        }

    /**
     * && binds tighter than ||, so the section shows only when hazard reporting is disabled and
     * either all lights are out, or some are out and the fuses answer is NO. For example, with the
     * flag on, SOME_LIGHT_OUT with NO gives true and SOME_LIGHT_OUT with YES gives false; with the
     * flag off it is always false.
     */
    val hazardConfirmationSectionVisibility: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(checkFusesBreakersProcessor, questionTypeProcessor,
            Either.combine2 { fusesValue: CheckBreakersFusesInputType, questionType: QuestionInputType ->
                questionType == QuestionInputType.ALL_LIGHTS_OUT && remoteConfigService.isDisableHazardReportingEnabled ||
                    questionType == QuestionInputType.SOME_LIGHT_OUT && remoteConfigService.isDisableHazardReportingEnabled &&
                    fusesValue == CheckBreakersFusesInputType.NO
            }).map(HazardConfirmationSectionVisibilityToUiModel)

    /**
     * Maps only the downed-wire flag; the other hazards do not affect the safety tip.
     */
    val downedWireSafetyTipVisibility: Flowable<Either<UIError, Int>>
        get() = downedWireSelected.map(DownedWireSafetyTipVisibility)

    init {
        // firstOrError takes one emission only. A Left leaves accountUser unassigned for the life
        // of the view model, which keeps camera capture and gallery import from doing anything.
        disposables += accountsDataStore.selectedAccount().firstOrError().subscribeBy { account ->
            if (account is Either.Right) accountUser = account.b
        }

        // monitoredBy sits before flatMapMaybe, so the spinner covers the contacts fetch; the
        // Maybe can complete empty if the handler yields nothing.
        phoneNumberFormatted = contactMethodsDataStore.getContacts()
            .monitoredBy(loadingSpinnerViewModel)
            .flatMapMaybe(ReportOutageViewModelPhoneNumberFormattedHandler)
            .map(ReportOutageViewModelPhoneNumberFormattedResultHandler)

        hasUpdateCallNotifications = accountsDataStore.selectedAccountPreferences(loadingSpinnerViewModel)
            .map(HasVoiceContactMapper)
            .map(HasVoiceContactToUiModel)

        // Each processor has a default, so combineLatest emits as soon as it is subscribed. Every
        // hazard tap pushes false to noneOfTheAboveSelected, and distinctUntilChanged stops those
        // repeated falses from producing extra lists.
        hazardList = Flowable.combineLatest(
            fallenTreeSelected,
            downedWireSelected,
            loudNoiseSelected,
            noneOfTheAboveSelected.distinctUntilChanged(),
            ReportOutageViewModelCombineLatestHazards())
        questionTypeSelected = questionTypeProcessor.map(ReportOutageViewModelQuestionTypeSelectedHandler)
        inputTypeSelected = heardSomethingProcessor.map(InputTypeSelectedToUiModel)
        checkBreakerFusesSelected = checkFusesBreakersProcessor.map(CheckBreakerFusesSelectedMapper)
        mediaList = addedImages.map(MediaListToUiModel)
    }

    // Toggles the chosen hazard; "none of the above" clears the others and vice versa
    fun onHazardSelected(hazard: Hazard) {
       // The ?: true fallback only applies if a processor had no value; since each starts with
       // false, the first tap gives true. For example, tapping FALLEN_TREE from the defaults
       // pushes none-of-the-above false and then fallen tree true.
       when(hazard) {
            Hazard.FALLEN_TREE -> {
                noneOfTheAboveSelected.onNext(false)
                val state = fallenTreeSelected.value ?: true
                fallenTreeSelected.onNext(!state)
            }
            Hazard.DOWNED_WIRE -> {
                noneOfTheAboveSelected.onNext(false)
                val state = downedWireSelected.value ?: true
                downedWireSelected.onNext(!state)
            }
            Hazard.LOUD_NOISE -> {
                noneOfTheAboveSelected.onNext(false)
                val state = loudNoiseSelected.value ?: true
                loudNoiseSelected.onNext(!state)
            }
            // The three hazards are cleared before none-of-the-above is toggled. Tapping NONE
            // twice therefore leaves every flag false.
            Hazard.NONE -> {
                fallenTreeSelected.onNext(false)
                downedWireSelected.onNext(false)
                loudNoiseSelected.onNext(false)
                val state = noneOfTheAboveSelected.value ?: true
                noneOfTheAboveSelected.onNext(!state)
            }
        }
    }

    /**
     * Opens the electric emergency number and reports the call to analytics with the question
     * type; a Left question type is not tracked.
     */
    fun onDownedWireNumberClick() {
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.ELECTRIC_EMERGENCY.uiModelSuccess)
        disposables.plusAssign(
            questionTypeProcessor.subscribeBy { questionTypeEither ->
                if (questionTypeEither is Either.Right) {
                    analyticsReporter.trackOutageCall(questionTypeEither.b)
                }
            })
    }

    /**
     * The gallery choice goes straight to the picker, while the camera choice first goes through
     * permission validation, which comes back through onCameraClick.
     */
    fun onHazardMediaChoice(choice: HazardMediaChoice) {
        when (choice) {
            HazardMediaChoice.GALLERY -> navigator.launchPhotoPicker.onNext(uiModelUnit)
            HazardMediaChoice.CAMERA -> navigator.validateCamera.onNext(uiModelUnit)
        }
    }

    /**
     * The branches are checked in order. A granted permission wins and clears a stale blocked
     * flag. Otherwise, a blocked flag sends the user to the settings dialog, and NONE without a
     * block asks for permission. Any other status does nothing.
     */
    fun onCameraClick(cameraShouldShowRationale: Boolean, permissionStatus: Permission) {
        lastCameraRationale = cameraShouldShowRationale
        when {
            permissionStatus == Permission.CAMERA -> {
                if (userSettings.hasCameraPermissionBlocked) userSettings.hasCameraPermissionBlocked = false
                permissionErrorObs.onNext(false)
                if (::accountUser.isInitialized) navigator.launchCameraCapture.onNext(uiModelUnit)
            }
            userSettings.hasCameraPermissionBlocked -> navigator.showCameraSettingsDialog.onNext(uiModelUnit)
            permissionStatus == Permission.NONE -> navigator.showCameraDialog.onNext(uiModelUnit)
            else -> Unit
        }
    }

    /**
     * Only opens the chooser; images are added later by onGalleryItemSelected or
     * onCameraCaptureSuccess.
     */
    override fun addPhoto() {
        navigator.showMediaChooserDialog.onNext(uiModelUnit)
    }

    override fun viewImage(photoMedia: PhotoMedia) { }

    /**
     * Removes every entry that equals photoMedia and emits a new list, so observers of mediaList
     * see the change.
     */
    override fun removeImage(photoMedia: PhotoMedia) {
        val newList = (addedImages.value ?: listOf()).filterNot { it == photoMedia }
        addedImages.onNext(newList)
    }

    /**
     * Creates a new file on each call, named from the account's premise, customer and contract
     * sequence numbers.
     */
    private fun getEmptyFile() = fileIoManager.createImageFile(
        accountUser.premiseId,
        accountUser.customerId, accountUser.contractSequenceNumber
    )

    /**
     * Each read creates another file and replaces temporalCameraIntentUri, so the camera should
     * read this once per capture.
     */
    val emptyFileUri: Uri
        get() = fileIoManager.getFileUri(getEmptyFile()).also { temporalCameraIntentUri = it }

    /**
     * Emits a new list with the photo appended instead of changing the old one, so
     * BehaviorProcessor subscribers get the update.
     */
    private fun addPhotoToList(uri: Uri) {
        val updatedList = (addedImages.value ?: listOf()) + PhotoMedia(uri)
        addedImages.onNext(updatedList)
    }

    /**
     * A denial right after a shown rationale marks the permission as blocked. The next
     * onCameraClick then opens the settings dialog instead of asking again.
     */
    fun onPermissionCallback(permissionStatus: Permission) {
        // A denial after the rationale was shown means the user blocked the permission
        if (permissionStatus == Permission.NONE && lastCameraRationale && !userSettings.hasCameraPermissionBlocked) {
            userSettings.hasCameraPermissionBlocked = true
        }
        // Camera capture starts only when the account is loaded, but the error flag is cleared on
        // any grant.
        if (permissionStatus == Permission.CAMERA) {
            if (::accountUser.isInitialized) navigator.launchCameraCapture.onNext(uiModelUnit)
            permissionErrorObs.onNext(false)
        } else permissionErrorObs.onNext(true)
    }

    /**
     * A null uri or an unloaded account is ignored. compressResize writes into a fresh file, and a
     * null result adds nothing.
     */
    fun onGalleryItemSelected(uri: Uri?, contentResolver: ContentResolver) {
        uri?.takeIf { ::accountUser.isInitialized }?.let {
            fileIoManager.compressResize(it, getEmptyFile(), contentResolver)?.let(::addPhotoToList)
        }
    }

    /**
     * Compresses the captured image at the stored uri into another new file; that second file's
     * uri is what goes into the list.
     */
    fun onCameraCaptureSuccess(contentResolver: ContentResolver) {
        temporalCameraIntentUri?.let { uri ->
            fileIoManager.compressResize(uri, getEmptyFile(), contentResolver)?.let(::addPhotoToList)
        }
    }

    /**
     * An invalid number clears phoneNumberCall and sends a form validation Left through next, so
     * the screen can show the inline error instead of moving on.
     */
    fun confirmPersonalInfo(phoneNumber: String) {
        if (phoneNumber.isPhoneValid()) {
            phoneNumberCall = phoneNumber
            navigator.next.onNext(uiModelUnit)
        } else {
            phoneNumberCall = ""
            val error = toUiFormValidationError(StringResource(R.string.inline_error_invalid_number))
            navigator.next.onNext(error.uiModelError)
        }
    }

    /**
     * Every answer is snapshotted at the moment of the click, so later changes do not alter this
     * report.
     */
    fun confirmOutageClick(confirmationReportType: ConfirmationReportType) {
        // Each BehaviorProcessor replays its current value, so the first zipped triple is the
        // current state of those three flags.
        val troubleTypeZiped = Flowables.zip(fallenTreeSelected, downedWireSelected, noneOfTheAboveSelected)
        val troubleTypeEither = troubleTypeZiped.map(TroubleTypesMapper).firstOrError()
        val loudNoiseEither = loudNoiseSelected.map(BooleanToDataResult).firstOrError()
        val orderTypeReportEither = questionTypeProcessor.map(OrderTypeReportMapper).firstOrError()
        val checkBreakerFusesEither = checkFusesBreakersProcessor.map(CheckBreakersFusesMapper).firstOrError()
        val allLightsOutEither = questionTypeProcessor.map(AllLightsOutMapper).firstOrError()
        val someLightsOutEither = questionTypeProcessor.map(SomeLightsOutMapper).firstOrError()

        // The account and every answer are read once, here. The confirmation screen is pushed only
        // when the report result is Right; a Left result exits with its error.
        val outageReport = Single.zip(
            accountsDataStore.selectedAccount().firstOrError(),
            troubleTypeEither, loudNoiseEither, orderTypeReportEither,
            checkBreakerFusesEither, allLightsOutEither, someLightsOutEither,
            Either.combine7(ResultTupleCombiner)
        ).flatMap { resultEither ->
            resultEither.flatMapSingle(onSuccess = ConfirmOutageSubmitter(this, confirmationReportType))
        }

        // The spinner covers the report call separately from each upload.
        val monitoredOutageReport = outageReport.monitoredBy(loadingSpinnerViewModel)

        // Photos are uploaded one after another before the report itself is sent
        val fileSingles = (addedImages.value ?: listOf()).map { photoMedia ->
            return@map fileStorageDataStore.uploadFile(photoMedia.uri)
                .doOnSubscribe(PhotoUploadSubscribedLogger(photoMedia))
                .doOnError(PhotoUploadErrorLogger(photoMedia))
                .doOnSuccess(PhotoUploadSuccessLogger(photoMedia))
                .monitoredBy(loadingSpinnerViewModel)
        }.toMutableList()

        // The report goes last, and Single.concat subscribes to each Single only after the one
        // before it succeeds, so a failed upload stops the chain before the report is sent.
        fileSingles.add(monitoredOutageReport)

        // Each upload result and the report result arrive here in order. A Left result exits with
        // its error, and errors from the chain go to ConfirmOutageErrorLogger.
        val disposable = Single.concat(fileSingles)
            .subscribe({
                Timber.d("Concat OnNext \\n")
                if (it.isLeft()) navigator.exit.onNext(it.toViewModelUnit())
            }, ConfirmOutageErrorLogger, { Timber.d("Concat On Complete") })
        disposables += disposable
    }

    fun showDescribeSituation() {
        navigator.showDescribeSituation.onNext(uiModelUnit)
    }

    /**
     * Takes the current answer once. Navigation happens inside map: ALL_LIGHTS_OUT goes to the
     * heard-something step (or submits while hazard reporting is disabled), some lights out and
     * bright or dim lights go to the fuses and breakers step, and any other answer goes to the
     * other-problems confirmation. A Left skips navigation.
     */
    fun onProblemExperiencedNext() {
        val problemExperiencedEither = questionTypeProcessor.map { questionTypeEither ->
            questionTypeEither.map(ReportOutageViewModelProblemExperiencedInputHandler(this))
        }.firstOrError()
        disposables += problemExperiencedEither.subscribeBy(onSuccess = ReportOutageViewModelProblemExperiencedNextHandler)
    }

    /**
     * YES goes to the hazard screen, and any other answer submits the report. A Left skips both.
     */
    fun onHeardSomethingNext() {
        val heardSomethingEither = heardSomethingProcessor.map { inputTypeEither ->
            inputTypeEither.map(ReportOutageViewModelHeardSomethingInputHandler(this))
        }.firstOrError()
        disposables += heardSomethingEither.subscribeBy(onSuccess = ReportOutageViewModelHeardSomethingNextHandler)
    }

    /**
     * YES goes to the confirmation, and any other answer goes to the other-problems confirmation.
     */
    fun onCheckingFusesBreakerNext() {
        val checkingFusesEither = checkFusesBreakersProcessor.map { inputTypeEither ->
            inputTypeEither.map(CheckFusesBreakerNextHandler(this))
        }.firstOrError()
        disposables += checkingFusesEither.subscribeBy(onSuccess = ReportOutageViewModelCheckingFusesBreakerNextHandler)
    }

    /**
     * YES goes to the confirmation, NO submits while hazard reporting is disabled, and any other
     * answer goes to the heard-something step.
     */
    fun onSomeLightsAreOutNext() {
        val someLightsOutNextEither = checkFusesBreakersProcessor.map { inputTypeEither ->
            inputTypeEither.map(ReportOutageViewModelSomeLightsAreOutInputHandler(this))
        }.firstOrError()
        disposables += someLightsOutNextEither.subscribeBy(onSuccess = ReportOutageViewModelSomeLightsAreOutNextHandler)
    }

    /**
     * Each of these setters pushes a Right, and every Flowable derived from that processor
     * re-emits.
     */
    fun onQuestionTypeSelected(questionType: QuestionInputType) {
        questionTypeProcessor.onNext(questionType.dataModelSuccess)
    }

    fun onHeardSomethingInputTypeSelected(inputType: HearSomethingInputType) {
        heardSomethingProcessor.onNext(inputType.dataModelSuccess)
    }

    fun onCheckFusesBreakersSelected(inputType: CheckBreakersFusesInputType) {
        checkFusesBreakersProcessor.onNext(inputType.dataModelSuccess)
    }

    /**
     * Only stores the flag; this class does not send anything when it changes.
     */
    fun setCallMeValues(isActive: Boolean) {
        isCallMeUpdatesActivate = isActive
    }

    /**
     * Exits with a Right Unit, unlike the error exit used after a failed report.
     */
    fun cancel() {
        navigator.exit.onNext(uiModelUnit)
    }

    /**
     * Each processor is one navigation event the screen listens for. The confirmation and
     * fuses-and-breakers events carry a ConfirmationReportType, and the phone screen event carries
     * the WecPhoneNumber to dial.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val exit: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val next: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchPhotoPicker: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val validateCamera: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchCameraCapture: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showCameraDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showCameraSettingsDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showMediaChooserDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val backPress: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showDescribeSituation: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showHazardScreen: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showConfirmationFragment: NavigatorProcessor<Either<UIError, ConfirmationReportType>> = NavigatorProcessor.create()
        val showHeardSomething: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showConfirmationOtherElectricProblemsFragment: NavigatorProcessor<Either<UIError, ConfirmationReportType>> = NavigatorProcessor.create()
        val showCheckFusesBreakersFragment: NavigatorProcessor<Either<UIError, ConfirmationReportType>> = NavigatorProcessor.create()
        val launchPhoneNumberScreen: NavigatorProcessor<Either<UIError, WecPhoneNumber>> = NavigatorProcessor.create()
    }

    /**
     * Pairs a hazard with its selection flag for the rows that hazardList emits.
     */
    data class UIHazardItem(val hazard: Hazard, var isSelected: Boolean)
}
