/*
 * Shows the outage status card and sends the user on from it. The fragment subscribes to the view
 * model's status stream and to five navigation streams, and any Left error goes to
 * onErrorSubmitted. setViewBindings stores the bound views in lateinit fields and wires both
 * buttons to throttled view model calls. setHeaderUiModel first applies the visibility flags
 * shared by every status, then fills the images and texts for the concrete OutageStatusUiModel
 * variant. onResume marks the fragment visible, logs an event and refreshes, and onPause clears
 * the visible flag.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentOutageStatusBinding
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.uimodels.InProgessOutageStatus
import com.solretia.weenergies.uimodels.InvalidOutageStatus
import com.solretia.weenergies.uimodels.NotAvailableStatus
import com.solretia.weenergies.uimodels.OutageStatusUiModel
import com.solretia.weenergies.uimodels.ReportOutageDisabledStatus
import com.solretia.weenergies.uimodels.ReportOutageDisconnectedStatus
import com.solretia.weenergies.uimodels.ReportOutageGasOnly
import com.solretia.weenergies.uimodels.ReportOutageWithPower
import com.solretia.weenergies.uimodels.ReportOutageWithoutPower
import com.solretia.weenergies.uimodels.ReportedOutageStatus
import com.solretia.weenergies.uimodels.ResolvedCallSupportOutageStatus
import com.solretia.weenergies.uimodels.ResolvedOutageStatus
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.OutageProgressBar
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import timber.log.Timber

class OutageStatusFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_outage_status

    /**
     * The binding is built through the viewBinding delegate from the generated bind function for
     * fragment_outage_status.
     */
    override val binding: FragmentOutageStatusBinding by viewBinding(FragmentOutageStatusBinding::bind)
    /**
     * The view model is resolved through Kodein with instance(), not created here.
     */
    override val viewModel: OutageStatusViewModel by instance()
    /**
     * Returns the fragment itself, so the lifecycle handed to the base class is the fragment's and
     * not its view's.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Must run before any status arrives, because setHeaderUiModel reads the lateinit view fields,
     * and reading them unset throws UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        lightbulb = binding.lightbulb
        title = binding.outageStatusTitle
        message = binding.outageStatusMessage
        lastUpdatedDate = binding.outageStatusDate
        reportOutageButton = binding.reportOutageButton
        callSupportButton = binding.callSupportButton
        statusBar = binding.statusBar
        iconStatus = binding.iconStatus
        emergencyText = binding.emergency

        // Both clicks go through private wrappers that throttle the call to the view model.
        reportOutageButton.setOnClickListener { onReportOutageClick() }
        callSupportButton.setOnClickListener { onSecondaryButtonClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {

            // The cast is unchecked because the value stored under the "Status" key is untyped.
            // Flowable.defer postpones reading status until the publisher is subscribed.
            @Suppress("UNCHECKED_CAST")
            subscribe(
                getOrPut("Status") {
                    PublisherLiveData(Flowable.defer { status })
                } as PublisherLiveData<Either<UIError, OutageStatusUiModel>>
            ) {
                // Right carries the model to render, and Left carries a UIError for the base class
                // to handle.
                when (it) {
                    is Either.Right -> {
                        setHeaderUiModel(it.b)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // Each navigator.live stream emits an Either, and only a Right triggers navigation.
            subscribe(navigator.live { reportOutage }) {
                when (it) {
                    is Either.Right -> {
                        ReportOutageActivity.start(requireContext())
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            // This stream and the raw-number stream below open the same CallSupportDialogFragment
            // with the Right value, and they differ only in which stream emits.
            subscribe(navigator.live { launchPhoneNumberScreen }) {
                when (it) {
                    is Either.Right -> {
                        CallSupportDialogFragment(it.b)
                            .show(parentFragmentManager, null)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            subscribe(navigator.live { launchRawPhoneNumberScreen }) {
                when (it) {
                    is Either.Right -> {
                        CallSupportDialogFragment(it.b)
                            .show(parentFragmentManager, null)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            subscribe(navigator.live { openWebpage }) {
                when (it) {
                    is Either.Right -> {
                        // The fragment is named explicitly because the with(viewModel) receiver is
                        // in scope. The Right value is turned into a string by the utils getString
                        // extension before WebActivity is started.
                        WebActivity.start(requireContext(), this@OutageStatusFragment.getString(it.b))
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        }
    }

    /**
     * The visible flag is set before refresh, so the view model knows the screen is showing when
     * the refresh runs.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isFragmentVisible(true)
        viewModel.logApptentiveEvent()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        viewModel.isFragmentVisible(false)
    }

    /**
     * throttle wraps the view model call to keep rapid repeated taps from each starting the report
     * flow.
     */
    private fun onReportOutageClick() {
        throttle {
            viewModel.onReportOutageClick()
        }
    }

    private fun onSecondaryButtonClick() {
        throttle {
            viewModel.onSecondaryButtonClick()
        }
    }

    /**
     * The shared flags are applied for every variant, including InvalidOutageStatus, before the
     * variant-specific branch runs.
     */
    private fun setHeaderUiModel(uiModel: OutageStatusUiModel) {
        lightbulb.isVisible = uiModel.lightbulbVisible
        message.isVisible = uiModel.messageVisible
        reportOutageButton.isVisible = uiModel.isButtonVisible
        reportOutageButton.isEnabled = uiModel.isButtonEnabled
        statusBar.isVisible = uiModel.isStatusBarVisible
        // The status icon is hidden by default, and only the in-progress branch can show it again.
        iconStatus.isVisible = false
        callSupportButton.isVisible = uiModel.callSupportButtonVisible
        // callSupportButtonText is a string resource id that is resolved on every update.
        callSupportButton.text = getString(uiModel.callSupportButtonText)
        emergencyText.isVisible = uiModel.emergencyTextVisible
        lastUpdatedDate.isVisible = uiModel.lastUpdatedVisible

        when (uiModel) {
            is ReportOutageWithPower -> {
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    // Inside with(uiModel), the bare message means the model's resource, so the
                    // view must be qualified with this@OutageStatusFragment.
                    this@OutageStatusFragment.message.text = getString(message)
                    lastUpdatedDate.text = getString(lastUpdated)
                }
            }
            is ReportOutageWithoutPower -> {
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    this@OutageStatusFragment.message.text = getString(message)
                    lastUpdatedDate.text = getString(lastUpdated)
                }
            }

            is ReportedOutageStatus -> {
                with(uiModel) {
                    title.text = getString(titleResId)
                    // getText keeps styled spans from the resource, while the other branches use
                    // getString, which returns plain text.
                    this@OutageStatusFragment.message.text = getText(message)
                    lastUpdatedDate.text = getString(lastUpdated)
                    // The reported state moves the progress bar to its first step, and the
                    // in-progress state uses setProgressTwo with outageStatus.
                    statusBar.setProgressOne()
                }
            }
            is InProgessOutageStatus -> {
                with(uiModel) {
                    title.text = getString(titleResId)
                    this@OutageStatusFragment.message.text = getString(message)
                    lastUpdatedDate.text = getString(lastUpdated)
                    statusBar.setProgressTwo(outageStatus)
                    // Here iconStatus is the model's drawable id. For example, a non-zero id with
                    // the button hidden shows the icon, while an id of 0 or a visible button keeps
                    // it hidden.
                    if (iconStatus != 0 && !isButtonVisible) {
                        this@OutageStatusFragment.iconStatus.apply {
                            isVisible = true
                            setImageResource(iconStatus)
                        }
                    }

                }
            }
            is ResolvedOutageStatus -> {
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    this@OutageStatusFragment.message.text = getString(message)
                    lastUpdatedDate.text = getString(lastUpdated)
                }
            }
            is ResolvedCallSupportOutageStatus -> {
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    this@OutageStatusFragment.message.text = getString(message)
                    lastUpdatedDate.text = getString(lastUpdated)
                }
            }
            is ReportOutageGasOnly -> {
                // No lastUpdated text is set for gas-only accounts, so the date view shows only
                // what lastUpdatedVisible allows.
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    this@OutageStatusFragment.message.text = getString(message)
                }
            }
            is ReportOutageDisconnectedStatus -> {
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    // The localized message must contain the support phone number string for that
                    // part to become the clickable span that calls
                    // onCallDisconnectionSupportClick.
                    val localized = getString(message)
                    this@OutageStatusFragment.message.setClickableSpan(
                        message = localized,
                        clickablePart = getString(R.string.disconnected_support_phone_number)
                    ) { viewModel.onCallDisconnectionSupportClick() }
                    lastUpdatedDate.text = getString(lastUpdated)
                }
            }

            is NotAvailableStatus -> {
                // Neither this branch nor the gas-only branch sets the date text. The link part of
                // the message routes to onReportOutageLinkClick.
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    val localized = getString(message)
                    this@OutageStatusFragment.message.setClickableSpan(
                        message = localized,
                        clickablePart = getString(R.string.outage_status_not_available_message_link)
                    ) { viewModel.onReportOutageLinkClick() }
                }
            }
            is ReportOutageDisabledStatus -> {
                with(uiModel) {
                    lightbulb.setImageResource(lightbulbResId)
                    title.text = getString(titleResId)
                    // hyperlink is a nullable resource id. When it is present, that text within
                    // the message becomes a link. When it is null, plain text is shown.
                    if (hyperlink != null) {
                        // Any Throwable from building the span is only logged, and no fallback
                        // text is set.
                        try {
                            this@OutageStatusFragment.message.setClickableSpan(
                                message = getString(message),
                                clickablePart = getString(hyperlink)
                            ) {
                                // The click passes the localized hyperlink text, not its resource
                                // id, to the view model.
                                viewModel.onElectricEmergencyLinkClick(getString(hyperlink))
                            }
                        } catch (e: Throwable) {
                            Timber.e(e)
                        }
                    } else {
                        this@OutageStatusFragment.message.text = getString(message)
                    }
                }
            }

            // Only logs; the shared visibility flags above have already been applied for this
            // state.
            InvalidOutageStatus -> Timber.d("Error - should get one of the card")
        }
    }

    /**
     * These views are assigned in setViewBindings and read only after it has run.
     */
    lateinit var lightbulb: ImageView
    lateinit var title: TextView
    lateinit var message: HtmlTextView
    lateinit var lastUpdatedDate: TextView
    lateinit var reportOutageButton: Button
    lateinit var callSupportButton: Button
    lateinit var statusBar: OutageProgressBar
    /**
     * This is the view; the Int property with the same name on InProgessOutageStatus is the
     * drawable id shown in it.
     */
    lateinit var iconStatus: ImageView
    lateinit var emergencyText: HtmlTextView

}
