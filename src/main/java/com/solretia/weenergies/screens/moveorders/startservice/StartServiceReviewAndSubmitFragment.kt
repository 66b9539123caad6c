/*
 * Shows the review step of a start-service request, where the customer checks every entered value
 * before submitting. setViewBindings copies views out of the generated binding into lateinit
 * fields, wires each section's tap to a throttled view-model call, and adapts the toolbar and
 * submit button to edge-to-edge insets. onViewCreated marks the progress bar as fully done and
 * subscribes to one view-model stream per displayed value. Each stream yields an Either, where
 * Right carries the value to show and Left goes to onErrorSubmitted. The view model, resolved from
 * the Kodein container, holds all the form state that this screen only reads.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceReviewBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

/**
 * Read-only summary screen; every section container is tappable and hands the edit request to the
 * view model, so no data is changed here.
 */
class StartServiceReviewAndSubmitFragment : BaseMvvmFragment() {

    /**
     * The binding is created by the viewBinding delegate from
     * FragmentStartServiceReviewBinding::bind, on the layout named by layoutResourceId.
     */
    override val binding: FragmentStartServiceReviewBinding by viewBinding(FragmentStartServiceReviewBinding::bind)
    override val layoutResourceId: Int = R.layout.fragment_start_service_review
    /**
     * Resolved through the Kodein instance() delegate rather than built here, so the fragment
     * reads the state kept in that StartServiceViewModel instance.
     */
    public override val viewModel: StartServiceViewModel by instance()

    /**
     * The view references below are cached in setViewBindings; being lateinit, reading any of them
     * before it runs throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    /**
     * Parent ConstraintLayout of the step indicator; updateProgressBar clones and rewrites its
     * constraints, so it must be the direct parent of the five segments.
     */
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView
    private lateinit var progressBar5: View
    private lateinit var progressText5: TextView
    private lateinit var startAddressContainer: ConstraintLayout
    private lateinit var startAddressLineOne: TextView
    private lateinit var startAddressLineTwo: TextView
    private lateinit var startAddressLineThree: TextView
    private lateinit var startDateTimeContainer: ConstraintLayout
    private lateinit var startDateTimeTitle: TextView
    private lateinit var startDateTimeLineOne: TextView
    private lateinit var startDateTimeLineTwo: TextView
    private lateinit var backupStartDateContainer: ConstraintLayout
    private lateinit var backupStartDateLineOne: TextView
    private lateinit var contactInfoContainer: ConstraintLayout
    private lateinit var contactInfoName: TextView
    private lateinit var contactInfoPrimaryContact: TextView
    private lateinit var contactInfoEmail: TextView
    private lateinit var contactInfoPhone: TextView
    private lateinit var contactInfoSSN: TextView
    private lateinit var currentAddressContainer: ConstraintLayout
    private lateinit var currentAddressLineOne: TextView
    private lateinit var currentAddressLineTwo: TextView
    private lateinit var currentAddressLineThree: TextView
    private lateinit var currentAddressLineFour: TextView
    private lateinit var mailingAddressContainer: ConstraintLayout
    private lateinit var mailingAddressLineOne: TextView
    private lateinit var mailingAddressLineTwo: TextView
    private lateinit var mailingAddressLineThree: TextView
    private lateinit var mailingAddressLineFour: TextView
    private lateinit var accessInstructionsContainer: ConstraintLayout
    private lateinit var accessInstructionsText: TextView
    private lateinit var salvationArmyContainer: ConstraintLayout
    private lateinit var salvationArmyText: TextView
    private lateinit var primaryCta: TextView

    override fun setViewBindings() {
        // The base implementation runs first; the assignments below only read from binding.
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        // The five segments and labels come from the included progress-bar layout, reached through
        // binding.progressBar.
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        progressBar3 = binding.progressBar.progressThree
        progressText3 = binding.progressBar.progressThreeText
        progressBar4 = binding.progressBar.progressFour
        progressText4 = binding.progressBar.progressFourText
        progressBar5 = binding.progressBar.progressFive
        progressText5 = binding.progressBar.progressFiveText
        startAddressContainer = binding.startAddressContainer
        startAddressLineOne = binding.startAddressLineOne
        startAddressLineTwo = binding.startAddressLineTwo
        startAddressLineThree = binding.startAddressLineThree
        // The field names drop the "And" and the "start" prefixes that the binding's ids carry.
        startDateTimeContainer = binding.startDateAndTimeContainer
        startDateTimeTitle = binding.startDateAndTimeTitle
        startDateTimeLineOne = binding.startDateTimeLineOne
        startDateTimeLineTwo = binding.startDateTimeLineTwo
        backupStartDateContainer = binding.backupStartDateContainer
        backupStartDateLineOne = binding.backupStartDateLineOne
        contactInfoContainer = binding.startContactInformationContainer
        contactInfoName = binding.startContactInfoName
        contactInfoPrimaryContact = binding.startContactInfoPrimaryContact
        contactInfoEmail = binding.startContactInfoEmail
        contactInfoPhone = binding.startContactInfoPhone
        contactInfoSSN = binding.startContactInfoSsn
        currentAddressContainer = binding.startCurrentAddressContainer
        currentAddressLineOne = binding.startCurrentAddressLineOne
        currentAddressLineTwo = binding.startCurrentAddressLineTwo
        currentAddressLineThree = binding.startCurrentAddressLineThree
        currentAddressLineFour = binding.startCurrentAddressLineFour
        mailingAddressContainer = binding.startMailingAddressContainer
        mailingAddressLineOne = binding.startMailingAddressLineOne
        mailingAddressLineTwo = binding.startMailingAddressLineTwo
        mailingAddressLineThree = binding.startMailingAddressLineThree
        mailingAddressLineFour = binding.startMailingAddressLineFour
        accessInstructionsContainer = binding.startAccessInstructionsContainer
        accessInstructionsText = binding.startAccessInstructionsText
        salvationArmyContainer = binding.startSalvationArmyContainer
        salvationArmyText = binding.startSalvationArmyText
        primaryCta = binding.primaryCta

        // Each listener wraps its call in throttle so that quick repeated taps do not stack
        // duplicate navigation or submit requests.
        toolbarCancel.setOnClickListener {
            // The "review" argument tells the cancel handler which step the cancel came from.
            throttle { viewModel.onCancelStartServiceClick("review") }
        }
        // Every section container maps to its own view-model handler; adding a new section needs
        // both a container id in the layout and a matching handler here.
        startAddressContainer.setOnClickListener {
            throttle { viewModel.onStartAddressContainerClick() }
        }
        startDateTimeContainer.setOnClickListener {
            throttle { viewModel.onStartDateTimeContainerClick() }
        }
        backupStartDateContainer.setOnClickListener {
            throttle { viewModel.onBackupStartDateContainerClick() }
        }
        contactInfoContainer.setOnClickListener {
            throttle { viewModel.onContactInfoContainerClick() }
        }
        currentAddressContainer.setOnClickListener {
            throttle { viewModel.onCurrentAddressContainerClick() }
        }
        mailingAddressContainer.setOnClickListener {
            throttle { viewModel.onMailingAddressContainerClick() }
        }
        accessInstructionsContainer.setOnClickListener {
            throttle { viewModel.onAccessInstructionsContainerClick() }
        }
        salvationArmyContainer.setOnClickListener {
            throttle { viewModel.onSalvationArmyContainerClick() }
        }
        // The submit button; the request itself is sent by the view model, and failures come back
        // through the Left branches wired in onViewCreated.
        primaryCta.setOnClickListener {
            throttle { viewModel.onSubmitStartRequestClick() }
        }
        // getToolbar may return null, in which case the top inset adjustment is skipped; the
        // bottom adjustment keeps the submit button clear of the navigation bar.
        getToolbar()?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress bar is set before any subscription, so the step indicator is correct even
        // if a stream fails at once.
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        // Each subscription follows the same shape: a label for the stream, a selector on the view
        // model's state, and a when over Either that writes the view on Right or reports the error
        // on Left.
        subscribe(viewModel.live("Start address line one") { startAddress }) {
            when (it) {
                is Either.Right -> startAddressLineOne.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Line two of each address has separate text and visibility streams, so an empty second
        // line can be hidden without clearing its text.
        subscribe(viewModel.live("Start address line two") { startAddressLine2 }) {
            when (it) {
                is Either.Right -> startAddressLineTwo.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Start address line two visibility") { startAddressLine2Visibility }) {
            when (it) {
                is Either.Right -> startAddressLineTwo.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Start address line three") { startCityStateZip }) {
            when (it) {
                is Either.Right -> startAddressLineThree.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Line one of the start date card always shows the start date; line two's text and
        // visibility are driven by the streams below.
        subscribe(viewModel.live("Start date") { startDateReview }) {
            when (it) {
                is Either.Right -> startDateTimeLineOne.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // When this flag is true the backup date card appears, the card title switches to the
        // select-start-date wording, and the time-frame line is hidden; when false the backup card
        // hides and the time-frame line shows.
        subscribe(viewModel.live("Start no autocomplete and WPS") { startNoAutoCompleteWps }) {
            when (it) {
                is Either.Right -> {
                    // The same boolean drives three views, so they cannot drift apart; for example
                    // true shows the backup card and hides the time-frame line in one pass.
                    backupStartDateContainer.isVisible = it.b
                    if (it.b) {
                        startDateTimeTitle.text =
                            getString(R.string.start_service_select_start_date_card_title)
                    } else {
                        startDateTimeTitle.text =
                            getString(R.string.start_service_review_start_date_time)
                    }
                    // The "not WPS" stream below also sets this line's visibility, so whichever of
                    // the two emits last decides what is shown.
                    startDateTimeLineTwo.isVisible = !it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Backup start date") { backupStartDateReview }) {
            when (it) {
                is Either.Right -> backupStartDateLineOne.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Writes the same view as the WPS stream above; changing one flag's meaning needs checking
        // both subscriptions together.
        subscribe(viewModel.live("Start no autocomplete and not WPS") { startNoAutoCompleteNotWps }) {
            when (it) {
                is Either.Right -> startDateTimeLineTwo.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The time-frame text is always bound, even while the line is hidden, so it is already
        // correct when the line reappears.
        subscribe(viewModel.live("Start time frame") { startTimeFrame }) {
            when (it) {
                is Either.Right -> startDateTimeLineTwo.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Contact info name") { nameOrLegalBusinessName }) {
            when (it) {
                is Either.Right -> contactInfoName.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The primary contact line shows only for non-residential requests; for example
        // residential true hides it while its text from the next stream stays set.
        subscribe(viewModel.live("Contact info residential") { residentialRadioSelected }) {
            when (it) {
                is Either.Right -> {
                    val isResidential = it.b
                    contactInfoPrimaryContact.isVisible = !isResidential
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Contact info primary contact") { miOrPrimaryContactName }) {
            when (it) {
                is Either.Right -> contactInfoPrimaryContact.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Contact info email") { email }) {
            when (it) {
                is Either.Right -> contactInfoEmail.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Contact info phone") { phoneNumber }) {
            when (it) {
                is Either.Right -> contactInfoPhone.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The value is taken from the view model already masked, so this screen never receives the
        // full number.
        subscribe(viewModel.live("Contact info SSN") { socialSecurityOrTaxIdWithHiddenNumbers }) {
            when (it) {
                is Either.Right -> contactInfoSSN.text = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // From here on the values pass through the imported getString helper before display,
        // unlike the start-address and contact fields, which are assigned as they arrive.
        subscribe(viewModel.live("Current address line one") { currentAddressText }) {
            when (it) {
                is Either.Right -> currentAddressLineOne.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Current address line two") { currentAddressLine2Text }) {
            when (it) {
                is Either.Right -> currentAddressLineTwo.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Current address line two visibility") { currentAddressLine2Visibility }) {
            when (it) {
                is Either.Right -> currentAddressLineTwo.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Current address line three") { currentCityStateZipText }) {
            when (it) {
                is Either.Right -> currentAddressLineThree.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Current address line four") { currentCountryText }) {
            when (it) {
                is Either.Right -> currentAddressLineFour.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // The mailing address uses the same four-line layout as the current address: street,
        // optional second line, city-state-zip, country.
        subscribe(viewModel.live("Mailing address line one") { addressText }) {
            when (it) {
                is Either.Right -> mailingAddressLineOne.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Mailing address line two") { addressLine2Text }) {
            when (it) {
                is Either.Right -> mailingAddressLineTwo.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Mailing address line two visibility") { addressLine2Visibility }) {
            when (it) {
                is Either.Right -> mailingAddressLineTwo.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Mailing address line three") { cityStateZipText }) {
            when (it) {
                is Either.Right -> mailingAddressLineThree.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Mailing address line four") { countryText }) {
            when (it) {
                is Either.Right -> mailingAddressLineFour.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // This stream uses liveSingle while every other binding here uses live, so changes to the
        // access-instructions flow should keep that difference in mind.
        subscribe(viewModel.liveSingle("Access instructions visibility") { accessInstructionsDrawerVisibility }) {
            when (it) {
                is Either.Right -> accessInstructionsContainer.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Only the text is bound here; whether the container shows at all comes from the
        // visibility stream above.
        subscribe(viewModel.live("Access instructions text") { reviewAccessInstructions }) {
            when (it) {
                is Either.Right -> accessInstructionsText.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // Visibility and text of this section come from separate streams, like the access
        // instructions.
        subscribe(viewModel.live("Salvation army container visibility") { showSalvationArmyContainer }) {
            when (it) {
                is Either.Right -> salvationArmyContainer.isVisible = it.b
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(viewModel.live("Salvation army text") { reviewSalvationArmy }) {
            when (it) {
                is Either.Right -> salvationArmyText.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    // All five steps are done; only the last step's label shows and its segment gets the extra width.
    private fun updateProgressBar() {
        // The segments are marked activated to render as complete, and all labels except the fifth
        // are hidden, so only the final step names itself.
        progressBar1.isActivated = true
        progressText1.isVisible = false
        progressBar2.isActivated = true
        progressText2.isVisible = false
        progressBar3.isActivated = true
        progressText3.isVisible = false
        progressBar4.isActivated = true
        progressText4.isVisible = false
        progressBar5.isActivated = true
        progressText5.isVisible = true

        // The layout is cloned into a ConstraintSet, reweighted and applied back, which changes
        // only the horizontal weights and keeps the other constraints as they were.
        ConstraintSet().apply {
            clone(progress)
            // The weights give a 1:1:1:1:3 ratio that sums to 0.875; each of the first four
            // segments gets about 0.125/0.875 ≈ 14% of the chain's space and the last about
            // 0.375/0.875 ≈ 43%, room enough for its visible label.
            setHorizontalWeight(progressBar1.id, 0.125f)
            setHorizontalWeight(progressBar2.id, 0.125f)
            setHorizontalWeight(progressBar3.id, 0.125f)
            setHorizontalWeight(progressBar4.id, 0.125f)
            setHorizontalWeight(progressBar5.id, 0.375f)
            // Nothing changes on screen until applyTo runs; the view ids must match children of
            // progress or the weights have no effect.
            applyTo(progress)
        }
    }
}
