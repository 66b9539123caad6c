/*
 * Shows the review step of a stop-service request: requester details, forwarding address, stop
 * date, optional backup stop date and access instructions. setViewBindings copies the generated
 * binding's views into lateinit fields and wires each summary row to a view-model call.
 * onViewCreated then subscribes those fields to view-model values. Each subscription receives an
 * Either: a Left goes to onErrorSubmitted, and a Right is written into a text view or turned into
 * a visibility. The view model comes from the Kodein container, and the fields must be assigned
 * before onViewCreated reads them.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStopServiceReviewBinding
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.generic.instance

class StopServiceReviewFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_stop_service_review
    override val binding by viewBinding(FragmentStopServiceReviewBinding::bind)
    /**
     * These views are cached from binding in setViewBindings. Because they are lateinit, reading
     * any of them before that method has run throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView
    private lateinit var requesterInformationContainer: View
    private lateinit var requesterName: TextView
    private lateinit var requesterAddress: TextView
    private lateinit var requesterEmail: TextView
    private lateinit var requesterPhone: TextView
    private lateinit var forwardingAddressContainer: View
    private lateinit var fwdAddress: TextView
    private lateinit var stopDateContainer: View
    private lateinit var backupStopDateContainer: View
    private lateinit var backupStopDateText: TextView
    private lateinit var accessInstructionsContainer: View
    private lateinit var stopDate: TextView
    private lateinit var submitButton: View
    private lateinit var accessInstructions: TextView
    private lateinit var stopDateMarryingText: TextView


    /**
     * Assigns every cached view before attaching click handlers, so the listeners only ever touch
     * initialized fields. Most row taps and the submit tap are wrapped in throttle, while cancel
     * and the access-instructions row call the view model directly.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        requesterInformationContainer = binding.requesterInformationContainer
        requesterName = binding.requesterName
        requesterAddress = binding.requesterAddress
        requesterEmail = binding.requesterEmail
        requesterPhone = binding.requesterPhone
        forwardingAddressContainer = binding.forwardingAddressContainer
        fwdAddress = binding.forwardingAddressText
        stopDateContainer = binding.stopDateContainer
        backupStopDateContainer = binding.backupStopDateContainer
        backupStopDateText = binding.backupStopDateText
        accessInstructionsContainer = binding.accessInstructionsContainer
        accessInstructions = binding.accessInstructionsText
        stopDate = binding.stopDateText
        submitButton = binding.primaryCta
        stopDateMarryingText = binding.stopDateMarryingText
        // Inside with(viewModel), the handler names resolve to view-model methods. Each tapped
        // summary row calls its matching review method, and the toolbar cancel passes the literal
        // "schedule" as its argument.
        with(viewModel) {
            toolbarCancel.setOnClickListener { onCancelStopServiceClick("schedule") }
            requesterInformationContainer.setOnClickListener { throttle { onRequesterInformationReviewClick() } }
            forwardingAddressContainer.setOnClickListener { throttle { onForwardingAddressReviewClick() } }
            stopDateContainer.setOnClickListener { throttle { onStopDateReviewClick() } }
            backupStopDateContainer.setOnClickListener { throttle { onBackupStopDateReviewClick() } }
            accessInstructionsContainer.setOnClickListener { onAccessInstructionsReviewClick() }
            submitButton.setOnClickListener { throttle { onSubmitCreateServiceRequestClick() } }
        }

        // toolbar is nullable, so the top edge-to-edge adjustment is skipped when it is absent.
        // The submit button at the bottom is always adjusted.
        toolbar?.adaptTopViewToEdgeToEdge()
        submitButton.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Resolved through Kodein's instance() delegate, so the StopServiceViewModel is looked up from
     * the container on first access rather than constructed here.
     */
    public override val viewModel by instance<StopServiceViewModel>()
    /**
     * Relies on setViewBindings having filled the lateinit fields before this runs. The progress
     * header is set first, then each view-model value is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both progress segments are activated, and the second segment's label is set to the
        // step-2 string.
        progressBar1.isActivated = true
        progressBar2.isActivated = true
        progressText2.text = getString(R.string.stop_service_requester_progress_bar_step_2)

        with(viewModel) {
            // Each subscribe takes a source built by live with a descriptive label. On Left the
            // error value a goes to onErrorSubmitted; on Right the value b is shown, here assigned
            // straight to the name view.
            this@StopServiceReviewFragment.subscribe(live("Requester name") { name }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> requesterName.text = it.b
                }
            }
            // Unlike the name, email and phone, the address value is passed through the utils
            // getString helper before display. The stop date, backup date and access instructions
            // are handled the same way.
            this@StopServiceReviewFragment.subscribe(live("Requester address") { reviewAccountAddress }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> requesterAddress.text = getString(it.b)
                }
            }
            this@StopServiceReviewFragment.subscribe(live("Requester email") { reviewEmail }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> requesterEmail.text = it.b
                }
            }
            this@StopServiceReviewFragment.subscribe(live("Requester phone") { reviewPhone }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> requesterPhone.text = it.b
                }
            }
            this@StopServiceReviewFragment.subscribe(live("Forwarding address") { reviewForwardingAddress }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> fwdAddress.text = it.b
                }
            }
            // The stop date view is written by two subscriptions, this one and the appointment
            // variant below, so whichever emits later determines the text shown.
            this@StopServiceReviewFragment.subscribe(live("Stop date") { reviewStopDate }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> stopDate.text = getString(it.b)
                }
            }
            this@StopServiceReviewFragment.subscribe(live("Stop date appointment") { reviewStopDateWithAppointment }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> stopDate.text = getString(it.b)
                }
            }
            // The Right carries a Boolean: true shows the backup stop date row, and false hides it
            // with GONE, so it takes no layout space.
            this@StopServiceReviewFragment.subscribe(live("Backup stop date visibility") { backupStopDateVisibility }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> backupStopDateContainer.visibility =
                            if (it.b) View.VISIBLE else View.GONE
                }
            }
            this@StopServiceReviewFragment.subscribe(live("Backup stop date") { reviewBackupStopDate }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> backupStopDateText.text = getString(it.b)
                }
            }
            // This is the only source here built with liveSingle instead of live. True shows the
            // access-instructions row, and false hides it with GONE.
            this@StopServiceReviewFragment.subscribe(liveSingle("Access instructions visibility") { accessInstructionsDrawerVisibility }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> accessInstructionsContainer.visibility =
                            if (it.b) View.VISIBLE else View.GONE
                }
            }
            this@StopServiceReviewFragment.subscribe(live("Access instructions") { reviewAccessInstructions }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> accessInstructions.text = getString(it.b)
                }
            }
            // Uses the same Boolean-to-visibility mapping, applied to the extra copy shown with
            // the stop date.
            this@StopServiceReviewFragment.subscribe(live("Marrying stop date copy visibility") { reviewMarryingStopDateCopyVisibility }) {
                when (it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> stopDateMarryingText.visibility =
                            if (it.b) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
