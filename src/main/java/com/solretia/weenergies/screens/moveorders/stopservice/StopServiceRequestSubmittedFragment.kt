/*
 * Shows the confirmation screen for a submitted stop-service request, filling its subtitles and a
 * mailing-address error banner from two view-model streams. setViewBindings caches the views from
 * the binding, wires the banner and primary-button clicks, and adjusts the toolbar and button for
 * edge-to-edge layout. onViewCreated then sets the three-step progress bar and subscribes to both
 * streams. Each stream is created inside a deferred wrapper and stored under a string key through
 * getOrPut. A Left result in either stream goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStopServiceRequestSubmittedBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData

import io.reactivex.Flowable
import io.reactivex.Single

import org.kodein.di.generic.instance

class StopServiceRequestSubmittedFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_stop_service_request_submitted
    override val viewModel: StopServiceViewModel by instance()

    private lateinit var fragmentSubtitle: TextView
    private lateinit var fragmentSubtitleBelow: TextView
    private lateinit var progressOne: View
    private lateinit var progressOneText: TextView
    private lateinit var progressTwo: View
    private lateinit var progressTwoText: TextView
    private lateinit var progressThree: View
    private lateinit var progressThreeText: TextView
    private lateinit var primaryCta: Button

    private lateinit var mailingAddressErrorBanner: View

    override val binding by viewBinding(FragmentStopServiceRequestSubmittedBinding::bind)

    /**
     * The lateinit view fields read in onViewCreated are assigned here, so reading one before this
     * runs throws UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        mailingAddressErrorBanner = binding.mailingAddressErrorContainer
        fragmentSubtitle = binding.fragmentSubtitle
        fragmentSubtitleBelow = binding.fragmentSubtitleSetupBelow
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText

        primaryCta = binding.primaryCta

        mailingAddressErrorBanner.setOnClickListener { viewModel.onMailingAddressErrorBannerClick() }

        primaryCta.setOnClickListener { onDoneClick() }

        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second step's label is replaced with the scheduled-payments text on this screen.
        progressTwoText.text = getString(R.string.scheduled_payments_tag)
        // All three steps are marked activated, but only the third step's label stays enabled, so
        // it is styled differently from the first two.
        progressOne.isActivated = true
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = false
        progressThree.isActivated = true
        progressThreeText.isEnabled = true

        (viewModel.getOrPut("Mailing Address error banner visibility") {
            // Flowable.defer postpones the getMailingAddressErrorVisibility call until the stream
            // is subscribed, not when the wrapper is built.
            PublisherLiveData(Flowable.defer { viewModel.getMailingAddressErrorVisibility() })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    val isVisible = it.b
                    // GONE rather than INVISIBLE, so a hidden banner takes no layout space.
                    mailingAddressErrorBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
        }

        (viewModel.getOrPut("Stop Service Request Submitted Content") {
            // Single.defer likewise delays getStopServiceRequestSubmittedContent until
            // subscription; a Single delivers one result.
            SingleLiveData(Single.defer { viewModel.getStopServiceRequestSubmittedContent() })
        } as SingleLiveData<Either<UIError, Pair<StringResource, StringResource>>>).subscribe {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    // The first string of the pair fills the upper subtitle and the second fills
                    // the lower one.
                    val (subtitle, subtitle2) = it.b
                    fragmentSubtitle.text = getString(subtitle)
                    fragmentSubtitleBelow.text = getString(subtitle2)
                }
            }
        }
    }

    private fun onDoneClick() {
        // The primary button's tap reaches the view model's done handler only through throttle.
        throttle { viewModel.onDoneClick() }
    }
}
