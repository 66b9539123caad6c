package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.time.LocalDate
import java.util.Locale
import org.threeten.bp.format.TextStyle

/**
 * Stripped from the start of a slot's formattedTimeRange on the submitted cards. A range that does
 * not begin with exactly this text is left unchanged.
 */
const val TIME_PREFIX = "Between "

class MoveServiceViewModel : BaseViewModel<MoveServiceViewModel>() {

    private var isWeOrWps: Boolean = false

    private lateinit var navigator: Navigator
    private lateinit var movingFromProcessor: BehaviorProcessor<String>
    private lateinit var email: Flowable<Either<UIError, String>>

    private var marryingDefaultDate: LocalDate? = null
    lateinit var movingToProcessor: BehaviorProcessor<AutocompleteItem>
    lateinit var stopDateProcessor : BehaviorProcessor<org.threeten.bp.LocalDate>
    lateinit var timeSlotProcessor : BehaviorProcessor<TimeSlots>
    private lateinit var salvationArmyCheckProcessor: BehaviorProcessor<Either<DataError, Boolean>>

    private var isMarryEligible: Boolean? = null
    private var startMarryingDate: LocalDate? = null
    lateinit var startDateProcessor : BehaviorProcessor<org.threeten.bp.LocalDate>
    private lateinit var backupStartDateProcessor: BehaviorProcessor<org.threeten.bp.LocalDate>
    lateinit var startAppointmentProcessor : BehaviorProcessor<TimeSlots>
    private lateinit var isPaperFreeEnrolled: Flowable<Either<UIError, Boolean>>

    private lateinit var accountHasElectricService : Single<Either<DataError,Boolean>>

    var isAccountPFEnrolled = false
    var isAccountAutoPayEnrolled = false
    val isWPS = false

    fun getBackupStartDateReview(): Flowable<Either<UIError, StringResource>> {
        // Compared with false so that null (not yet known) falls to the else branch and yields an
        // empty string, like true does.
        val backUpDate = if (canStartAutocompleteValue == false) {
            when (isWPS) {
                // Throws if the processor has not received a value yet, so the date must be chosen
                // before the review is built.
                true -> StringResource(R.string.move_service_backup_date_wps, backupStartDateProcessor.value?.fullDayAndAbbreviatedMonthFullYear()!!)
                false -> StringResource.wrap(startAppointmentProcessor.value?.formattedTimeRange!!)
            }
        } else {
            StringResource.wrap("")
        }

        // Built from the values read at call time. Later emissions on the processors do not update
        // this stream.
        return Flowable.just(backUpDate.uiModelSuccess)
    }

    fun isAccountPaperFreeEnrolled(): Flowable<Either<UIError, Boolean>> {
        return Flowable.just(isAccountPFEnrolled.uiModelSuccess)
    }

    fun isPaperFreeEnrolled(): Flowable<Either<UIError, Boolean>> {
        return isPaperFreeEnrolled
    }

    fun getShowSalvationArmyContainer(): Flowable<Either<UIError, Boolean>> {
        // The container is shown only when isWeOrWps is false.
        return Flowable.just(isWeOrWps.not().uiModelSuccess)
    }

    fun getReviewSalvationArmy(): Flowable<Either<UIError, StringResource>> {
        // Any DataError is collapsed to UIError.General. Being a BehaviorProcessor, a new
        // subscriber first gets the latest check state.
        return salvationArmyCheckProcessor.map {
            it.mapRight {
                if (it) {
                    StringResource(R.string.move_service_salvation_army_check_checked)
                } else {
                    StringResource(R.string.move_service_salvation_army_check_not_checked)
                }
            }.mapLeft { UIError.General }
        }
    }

    fun getBelowText(): Flowable<Either<UIError, StringResource>> {
        // Neither paper-free nor autopay enrolled falls to the else branch and shows the empty
        // string resource.
        val message = when {
            isAccountPFEnrolled && isAccountAutoPayEnrolled -> R.string.move_service_review_enrolled_paper_automatic
            isAccountPFEnrolled && !isAccountAutoPayEnrolled -> R.string.move_service_review_enrolled_paper_not_automatic
            !isAccountPFEnrolled && isAccountAutoPayEnrolled -> R.string.move_service_review_enrolled_automatic_not_paper
            else -> R.string.empty_string
        }
        return Flowable.just(StringResource(message).uiModelSuccess)
    }

    fun onEditStopDateClick() {
        navigator.showSelectStopDateFragment.onNext(uiModelUnit)
    }

    fun onEditStopAddressClick() {
        navigator.showLocationFragment.onNext(uiModelUnit)
    }
    fun onEditStartDateClick() {
        navigator.showSelectStartDateFragment.onNext(uiModelUnit)
    }

    fun onEditStartAddressClick() {
        navigator.showMovingToFragment.onNext(uiModelUnit)
    }

    fun onPaperFreeDrawerClick() {
        navigator.showPaperFreeFragment.onNext(uiModelUnit)
    }

    fun onSalvationArmyContainerClick() {
        navigator.showPaperFreeFragment.onNext(uiModelUnit)
    }

    fun onReviewContactInformationClicked() {
        navigator.showContactInfoFragment.onNext(uiModelUnit)
    }

    fun onReviewMailingAddressClicked() {
        navigator.showLocationFragment.onNext(uiModelUnit)
    }

    fun onReviewPrimaryCtaClicked() {
        sendRPAEmail()
    }

    fun getRequestSubmittedEmail(): Single<Either<UIError, StringResource>> {
        // Only the first emitted email is used. If the stream completes without emitting, the
        // Single fails with NoSuchElementException.
        return email.map {
            it.mapRight {
                StringResource(R.string.move_service_footer_text, it)
            }
        }
            .firstOrError()
    }

    fun getStopServiceAddress(): Flowable<Either<UIError, StringResource>> {
        // A null canAutocompleteValue counts as not autocomplete. If both marryingDefaultDate and
        // the stop date are null, the equality holds and the autocomplete text is shown.
        val message = if (canAutocompleteValue == true ||
                marryingDefaultDate == stopDateProcessor.value?.toJavaTime()) {
            // Every branch force-unwraps movingFromProcessor, so the from address must already be
            // set.
            StringResource(R.string.move_service_submitted_card_stop_autocomplete, movingFromProcessor.value!!)
        } else {
            when (isWPS) {
                true -> StringResource(R.string.move_service_submitted_card_backup_date, movingFromProcessor.value!!)
                false -> StringResource(R.string.move_service_submitted_card_selected_date,
                    movingFromProcessor.value!!,
                    stopDateProcessor.value!!.fullDayAndAbbreviatedMonthFullYear(),
                    timeSlotProcessor.value!!.formattedTimeRange.removePrefix(TIME_PREFIX))
            }
        }
        return Flowable.just(message.uiModelSuccess)
    }

    fun getStartServiceAddress(): Flowable<Either<UIError, StringResource>> {
        // Same rule as the stop card: null counts as false, and both dates null still counts as a
        // match.
        val message = if (canStartAutocompleteValue == true ||
            startMarryingDate == startDateProcessor.value?.toJavaTime()) {
            StringResource(R.string.move_service_submitted_card_start_autocomplete, movingToProcessor.value!!.address)
        } else {
            when (isWPS) {
                true -> StringResource(R.string.move_service_submitted_card_backup_date, movingToProcessor.value!!.address)
                false -> StringResource(R.string.move_service_submitted_card_selected_date,
                    movingToProcessor.value!!.address,
                    startDateProcessor.value!!.fullDayAndAbbreviatedMonthFullYear(),
                    startAppointmentProcessor.value!!.formattedTimeRange.removePrefix(TIME_PREFIX))
            }
        }
        return Flowable.just(message.uiModelSuccess)
    }

    fun getStopShowImageOrCalendar(): Flowable<Either<UIError, Pair<Boolean, Boolean>>> {
        // The calendar and envelope flags follow the same conditions as the address text in
        // getStopServiceAddress, so the icon matches the wording.
        val isCalendar = canAutocompleteValue == true || marryingDefaultDate == stopDateProcessor.value?.toJavaTime()
        val isEnvelope = canAutocompleteValue == false && isWPS

        return Flowable.just(Pair(isCalendar, isEnvelope).uiModelSuccess)
    }

    fun getStartShowImageOrCalendar(): Flowable<Either<UIError, Pair<Boolean, Boolean>>> {
        val isCalendar = canStartAutocompleteValue == true || startMarryingDate == startDateProcessor.value?.toJavaTime()
        val isEnvelope = canStartAutocompleteValue == false && isWPS

        return Flowable.just(Pair(isCalendar, isEnvelope).uiModelSuccess)
    }

    /**
     * Null means the answer is not known yet. Checks against true and against false both fail on
     * null.
     */
    var canAutocompleteValue: Boolean? = null
    var canStartAutocompleteValue: Boolean? = null

    fun getStopHasElectricCANM() : Single<Either<UIError, Boolean>> {
        // Both sources must emit before the result is produced. A DataError is turned into
        // UIError.General.
        return Single.zip(
            accountHasElectricService,
            getStopServiceStatus(),
            Either.combine2 { hasElectric: Boolean, marryingStatus: MarryingStatus ->

                if (hasElectric && marryingStatus.canAutoComplete) {
                    // Autocomplete is refused when the account is marrying-eligible and the chosen
                    // stop date is the marrying default date.
                    val isGoodMarryingDate = !(marryingStatus.marryingEligible && marryingDefaultDate == stopDateProcessor.value?.toJavaTime())
                    // Even with a good date, the result is true only when isWeOrWps is set.
                    return@combine2 isGoodMarryingDate && isWeOrWps
                } else {
                    return@combine2 false
                }
            })
            .map { it.mapLeft { UIError.General } }
    }

    fun getStartHasElectricCANM() : Single<Either<UIError, Boolean>> {
        return Single.zip(
            accountHasElectricService,
            getStartServiceMarryingStatus(),
            Either.combine2 { hasElectric: Boolean, marryingStatus: MarryingStatus ->

                if (hasElectric && marryingStatus.canAutoComplete) {
                    // Mirrors the stop rule, using startMarryingDate and the chosen start date.
                    val isGoodMarryingDate = !(marryingStatus.marryingEligible && startMarryingDate == startDateProcessor.value?.toJavaTime())
                    return@combine2 isGoodMarryingDate && isWeOrWps
                } else {
                    return@combine2 false
                }
            })
            .map { it.mapLeft { UIError.General } }
    }

    fun getStopNotMarried(): Single<Either<UIError, Boolean>> {
        // Throws if isMarryEligible has not been set before this is called.
        return Single.just(isMarryEligible!!.uiModelSuccess)
    }

    fun getStopDate(): Flowable<Either<UIError, Triple<String, String, String>>> {
        return stopDateProcessor
            .map {
                // The month uses the device locale's short standalone name in upper case. The day
                // and year are unpadded, so the fifth day gives "5", not "05".
                Triple(
                    it.month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()).uppercase(),
                    it.dayOfMonth.toString(), it.year.toString()).uiModelSuccess
            }
    }

    fun getStartDate(): Flowable<Either<UIError, Triple<String, String, String>>> {
        return startDateProcessor
            .map {
                Triple(
                    it.month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()).uppercase(),
                    it.dayOfMonth.toString(),
                    it.year.toString()).uiModelSuccess }
    }
}
