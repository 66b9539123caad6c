/*
 * Shows the last screen of a move-service flow, where the user reviews the old and new address
 * cards, contact details, mailing address and the paper-free and salvationArmy sections before
 * confirming. setViewBindings caches each view from the generated binding and routes every tap to
 * a handler on the injected MoveServiceViewModel. onViewCreated then sets the fixed labels, draws
 * the progress bar as fully done, and subscribes to one view-model value per field. Each value
 * arrives as an Either: Left is passed to onErrorSubmitted, and Right updates exactly one view.
 * All the lateinit view fields must be assigned before onViewCreated reads them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentMoveServiceReviewBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString

import org.kodein.di.generic.instance

class MoveServiceReviewFragment: BaseMvvmFragment() {

    /**
     * Resolved through Kodein's instance() delegate when first read, so it is not looked up until
     * a click or subscription touches it.
     */
    public override val viewModel: MoveServiceViewModel by instance()
    /**
     * Binds to requireView(), so reading binding before the fragment has a view throws
     * IllegalStateException.
     */
    override val binding: FragmentMoveServiceReviewBinding by FragmentViewBindingProperty {
        FragmentMoveServiceReviewBinding.bind(requireView())
    }

    /**
     * View binding derives FragmentMoveServiceReviewBinding from this layout's name, so the two
     * must keep matching.
     */
    override val layoutResourceId: Int = R.layout.fragment_move_service_review

    private lateinit var toolbarCancel: View

    /**
     * Parent of the five progress segments; updateProgressBar rewrites their chain weights on this
     * layout, so the bars must stay direct children in one horizontal chain.
     */
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressBar3: View
    private lateinit var progressBar4: View
    private lateinit var progressBar5: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView
    private lateinit var progressText3: TextView
    private lateinit var progressText4: TextView
    private lateinit var progressText5: TextView

    /**
     * The moving-from card binds only address lines one and three, and it has no line-two field.
     */
    private lateinit var movingFromIcon: ImageView
    private lateinit var movingFromTitle: TextView
    private lateinit var movingFromAddressOne: TextView
    private lateinit var movingFromAddressThird: TextView
    private lateinit var movingFromStoppingService: TextView
    private lateinit var movingFromDateOne: TextView
    private lateinit var movingFromDateTwo: TextView
    private lateinit var movingFromPrimaryCta: TextView
    private lateinit var movingFromSecondaryCta: TextView

    private lateinit var movingToIcon: ImageView
    private lateinit var movingToTitle: TextView
    private lateinit var movingToAddressOne: TextView
    private lateinit var movingToAddressTwo: TextView
    private lateinit var movingToAddressThird: TextView
    /**
     * Despite its name, this holds the shared card layout's stopping-service title, which
     * onViewCreated relabels as the start-of-service caption.
     */
    private lateinit var movingToStartingService: TextView
    private lateinit var movingToDateOne: TextView
    private lateinit var movingToDateTwo: TextView
    private lateinit var movingToPrimaryCta: TextView
    private lateinit var movingToSecondaryCta: TextView

    private lateinit var requesterInfoContainer: ConstraintLayout
    private lateinit var requesterName: TextView
    private lateinit var requesterEmail: TextView
    private lateinit var requesterPhone: TextView
    private lateinit var mailingAddressText: TextView
    private lateinit var mailingAddressCountry: TextView
    private lateinit var mailingAddressContainer: ConstraintLayout

    private lateinit var paperFreeContainer: ConstraintLayout
    private lateinit var paperFreeText: TextView
    private lateinit var salvationArmyContainer: ConstraintLayout
    private lateinit var salvationArmyText: TextView
    private lateinit var belowMessage: TextView

    private lateinit var primaryCta: Button

    override fun setViewBindings() {
        super.setViewBindings()
        this.toolbarCancel = binding.toolbarCancel
        this.progress = binding.progressBar.progressBarParent
        this.progressBar1 = binding.progressBar.progressOne
        this.progressText1 = binding.progressBar.progressOneText
        this.progressBar2 = binding.progressBar.progressTwo
        this.progressText2 = binding.progressBar.progressTwoText
        this.progressBar3 = binding.progressBar.progressThree
        this.progressText3 = binding.progressBar.progressThreeText
        this.progressBar4 = binding.progressBar.progressFour
        this.progressText4 = binding.progressBar.progressFourText
        this.progressBar5 = binding.progressBar.progressFive
        this.progressText5 = binding.progressBar.progressFiveText
        // Both cards come from the same included card layout, so children with identical ids are
        // told apart only through their container binding.
        this.movingFromIcon = binding.reviewMovingFromContainer.cardIcon
        this.movingFromTitle = binding.reviewMovingFromContainer.cardTitle
        this.movingFromAddressOne = binding.reviewMovingFromContainer.cardMessage
        this.movingFromAddressThird = binding.reviewMovingFromContainer.cardAddressThird
        this.movingFromStoppingService = binding.reviewMovingFromContainer.cardStoppingServiceTitle
        this.movingFromDateOne = binding.reviewMovingFromContainer.cardStoppingServiceDateOne
        this.movingFromDateTwo = binding.reviewMovingFromContainer.cardStoppingServiceDateTwo
        this.movingFromPrimaryCta = binding.reviewMovingFromContainer.primaryCta
        this.movingFromSecondaryCta = binding.reviewMovingFromContainer.secondaryCta
        this.movingToIcon = binding.reviewMovingToContainer.cardIcon
        this.movingToTitle = binding.reviewMovingToContainer.cardTitle
        this.movingToAddressOne = binding.reviewMovingToContainer.cardMessage
        this.movingToAddressTwo = binding.reviewMovingToContainer.cardAddressSecond
        this.movingToAddressThird = binding.reviewMovingToContainer.cardAddressThird
        this.movingToStartingService = binding.reviewMovingToContainer.cardStoppingServiceTitle
        this.movingToDateOne = binding.reviewMovingToContainer.cardStoppingServiceDateOne
        this.movingToDateTwo = binding.reviewMovingToContainer.cardStoppingServiceDateTwo
        this.movingToPrimaryCta = binding.reviewMovingToContainer.primaryCta
        this.movingToSecondaryCta = binding.reviewMovingToContainer.secondaryCta
        this.requesterInfoContainer = binding.requesterInformationContainer
        this.requesterName = binding.requesterName
        this.requesterEmail = binding.requesterEmail
        this.requesterPhone = binding.requesterPhone
        this.mailingAddressContainer = binding.mailingAddressContainer
        this.mailingAddressText = binding.mailingAddressText
        this.mailingAddressCountry = binding.mailingAddressCountry
        this.paperFreeContainer = binding.paperFreeContainer
        this.paperFreeText = binding.paperFreeText
        this.salvationArmyContainer = binding.startSalvationArmyContainer
        this.salvationArmyText = binding.startSalvationArmyText
        this.belowMessage = binding.belowMessage
        this.primaryCta = binding.mainCta

        // The "review" argument tells the shared cancel handler which step of the flow it was
        // called from.
        this.toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("review") }

        // On each card, the primary button edits the date and the secondary button edits the
        // address, for the stop and start sides alike.
        this.movingFromPrimaryCta.setOnClickListener { viewModel.onEditStopDateClick() }
        this.movingFromSecondaryCta.setOnClickListener { viewModel.onEditStopAddressClick() }

        this.movingToPrimaryCta.setOnClickListener { viewModel.onEditStartDateClick() }
        this.movingToSecondaryCta.setOnClickListener { viewModel.onEditStartAddressClick() }

        // These four container taps go through throttle, while the edit buttons above and the main
        // button below call the view model directly.
        this.requesterInfoContainer.setOnClickListener { throttle { viewModel.onReviewContactInformationClicked() } }
        this.mailingAddressContainer.setOnClickListener { throttle { viewModel.onReviewMailingAddressClicked() } }
        this.paperFreeContainer.setOnClickListener { throttle { viewModel.onPaperFreeDrawerClick() } }
        this.salvationArmyContainer.setOnClickListener { throttle { viewModel.onSalvationArmyContainerClick() } }

        // The bottom button hands confirmation to the view model, and this fragment does nothing
        // else on that tap.
        this.primaryCta.setOnClickListener { viewModel.onReviewPrimaryCtaClicked() }

        // toolbar may be null, in which case only the bottom button gets its edge-to-edge
        // adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()

    }

    // Review is the last step: all segments are active and only the last one is labelled and widened.
    private fun updateProgressBar() {
        // Every segment is activated, so any state-based styling on the bars shows all five steps
        // as reached.
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.GONE
        progressBar3.isActivated = true
        progressText3.visibility = View.GONE
        progressBar4.isActivated = true
        progressText4.visibility = View.GONE
        progressBar5.isActivated = true
        // Only the fifth caption stays visible, naming the current step.
        progressText5.visibility = View.VISIBLE

        // Cloning copies the parent's current constraints, so the weight changes below leave
        // everything else about the chain intact.
        val set = ConstraintSet()
        set.clone(progress)
        set.setHorizontalWeight(progressBar1.id, 0.125f)
        set.setHorizontalWeight(progressBar2.id, 0.125f)
        set.setHorizontalWeight(progressBar3.id, 0.125f)
        set.setHorizontalWeight(progressBar4.id, 0.125f)
        // The weights add up to 0.875, so segment five takes 0.375 / 0.875 ≈ 43% of the chain's
        // width and each other segment about 14%, which makes segment five three times as wide as
        // each of the others.
        set.setHorizontalWeight(progressBar5.id, 0.375f)
        // Nothing changes on screen until the edited set is written back to the parent here.
        set.applyTo(progress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the cached views are assigned; it is idempotent, so a recreated view
        // is simply redrawn the same way.
        updateProgressBar()

        // The two cards share one layout, so their icon, title, caption and button labels are set
        // here in code.
        movingFromIcon.setImageResource(R.drawable.ic_stop_icon_bkg)
        movingFromTitle.setText(R.string.move_service_moving_from)
        movingFromStoppingService.setText(R.string.move_service_stop_on)
        movingFromPrimaryCta.setText(R.string.move_service_edit_stop_date)
        movingFromSecondaryCta.setText(R.string.move_service_edit_address)

        movingToIcon.setImageResource(R.drawable.ic_house_bkg)
        movingToTitle.setText(R.string.move_service_moving_to)
        movingToStartingService.setText(R.string.move_service_start_on)
        movingToPrimaryCta.setText(R.string.move_service_edit_start_date)
        movingToSecondaryCta.setText(R.string.move_service_edit_address)

        // Each subscription below follows one pattern: a label string, a selector run against the
        // view model, and a handler where Arrow's Either gives the error in a and the value in b.
        viewModel.live<String>("Moving From Address") { movingFromAddressReview }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingFromAddressOne.text = it.b
            }
        }

        viewModel.live<String>("Moving From City State Zip") { movingFromCityStateZipReview }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingFromAddressThird.text = it.b
            }
        }

        viewModel.live<String>("Moving From Stop Date") { stopDateReview }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingFromDateOne.text = it.b
            }
        }

        // The backup date arrives as a StringResource and is resolved through getString, and the
        // line is shown only when the resolved text is non-empty. For example, "" sets GONE, while
        // any date text sets VISIBLE and fills it.
        viewModel.live<StringResource>("Moving From Backup Stop Date") { backupStopDateReview }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    movingFromDateTwo.visibility = if (getString(it.b).isEmpty()) View.GONE else View.VISIBLE
                    movingFromDateTwo.text = getString(it.b)
                }
            }
        }

        viewModel.live<String>("Name") { name }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> requesterName.text = it.b
            }
        }

        viewModel.live<String>("Email") { email }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> requesterEmail.text = it.b
            }
        }

        viewModel.live<String>("Phone number") { phoneNumber }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> requesterPhone.text = it.b
            }
        }

        viewModel.live<String>("Moving To Address line one") { movingToAddressLineOneReview }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingToAddressOne.text = it.b
            }
        }
        // The text and the visibility of address line two come from separate values, and each
        // handler sets only its own property, so the order they arrive in does not matter.
        viewModel.live<String>("Moving to Address line two") { movingToAddressLine2Text }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingToAddressTwo.text = it.b
            }
        }
        // True shows line two and false collapses it with GONE, so an apartment-less address
        // leaves no blank row.
        viewModel.live<Boolean>("Moving to Address line two visibility") { movingToAddressLine2Visibility }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingToAddressTwo.visibility = if (it.b) View.VISIBLE else View.GONE
            }
        }

        viewModel.live<String>("Moving To Address City State Zip") { movingToAddressCityStateZipReview }.subscribe {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingToAddressThird.text = it.b
            }
        }
        viewModel.live<String>("Moving To Start Date") { startDateReview }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> movingToDateOne.text = it.b
            }
        }
        // Mirrors the backup stop date: an empty resolved string hides the second start-date line.
        viewModel.live<StringResource>("Moving To Backup Start Date") { backupStartDateReview }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    movingToDateTwo.visibility = if (getString(it.b).isEmpty()) View.GONE else View.VISIBLE
                    movingToDateTwo.text = getString(it.b)
                }
            }
        }

        // Mailing address comes as a StringResource, so it is resolved here instead of being
        // assigned directly.
        viewModel.live<StringResource>("Mailing Address") { addressText }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> mailingAddressText.text = getString(it.b)
            }
        }

        // Only true changes anything, hiding the paper-free container; false leaves the current
        // visibility as it is, so once hidden the container stays hidden for this view.
        viewModel.live<Boolean>("User enrolled paper free") { isAccountPaperFreeEnrolled }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> if (it.b) paperFreeContainer.visibility = View.GONE
            }
        }
        // This value picks the wording shown in the paper-free container: true shows the positive
        // enrolment text and false the negative one.
        viewModel.live<Boolean>("Enroll paper free text") { isPaperFreeEnrolled }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> if (it.b) {
                    paperFreeText.setText(R.string.move_service_paper_free_enroll_positive)
                } else {
                    paperFreeText.setText(R.string.move_service_paper_free_enroll_negative)
                }
            }
        }
        // Unlike the paper-free container, this one follows every value both ways, VISIBLE for
        // true and GONE for false.
        viewModel.live<Boolean>("Salvation Army container") { showSalvationArmyContainer }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> salvationArmyContainer.visibility = if (it.b) View.VISIBLE else View.GONE
            }
        }
        // The salvationArmy row's wording is resolved from a StringResource each time a new value
        // arrives.
        viewModel.live<StringResource>("Salvation Army text") { reviewSalvationArmy }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> salvationArmyText.text = getString(it.b)
            }
        }
        // The closing message is also a StringResource, so the view model chooses its wording and
        // this screen only resolves and shows it.
        viewModel.live<StringResource>("Message at bottom") { belowText }.subscribe {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> belowMessage.text = getString(it.b)
            }
        }

    }

}
