/*
 * Drives the first step of an outage report, where the user confirms contact details: it marks
 * step one of the three-step progress bar active and fills the location label, the call-me switch
 * and the phone field from view-model streams. Those streams are cached in the view model by
 * string key and subscribed here. Tapping the primary button sends the typed phone number to the
 * view model. Its answer comes back on the navigator's `next` stream: a form validation error
 * shows the inline message, and success clears it and moves to the describe-situation screen.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.databinding.FragmentOutageReportPersonalInfoBinding
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.MaybeLiveData
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setStringResource
import io.reactivex.Flowable
import io.reactivex.Maybe
import org.kodein.di.generic.instance

class OutageReportPersonalInfoFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_outage_report_personal_info
    /**
     * The binding is built from `requireView()`, so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentOutageReportPersonalInfoBinding by FragmentViewBindingProperty {
        FragmentOutageReportPersonalInfoBinding.bind(
                requireView()
        )
    }
    /**
     * These `lateinit` views are assigned in `setViewBindings`; reading any of them before that
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var progressOne: View
    private lateinit var progressOneText: TextView
    private lateinit var progressTwo: View
    private lateinit var progressTwoText: TextView
    private lateinit var progressThree: View
    private lateinit var progressThreeText: TextView
    private lateinit var locationText: TextView
    private lateinit var phoneNumberEditText: EditText
    private lateinit var phoneNumberLine: View
    private lateinit var invalidNumberInlineError: TextView
    private lateinit var callMeSwitch: SwitchCompat
    private lateinit var primaryCTA: Button
    private lateinit var toolbarCancel: Button

    override val viewModel: ReportOutageViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()
        progressOne = binding.progressBar.progressOne
        progressOneText = binding.progressBar.progressOneText
        progressTwo = binding.progressBar.progressTwo
        progressTwoText = binding.progressBar.progressTwoText
        progressThree = binding.progressBar.progressThree
        progressThreeText = binding.progressBar.progressThreeText
        locationText = binding.locationText
        phoneNumberEditText = binding.phoneNumberInput
        phoneNumberLine = binding.phoneNumberLine
        invalidNumberInlineError = binding.phoneNumberInvalidInput
        callMeSwitch = binding.callMeUpdatesSwitch
        primaryCTA = binding.primaryCta
        toolbarCancel = binding.toolbarCancel

        // Both toolbar and primary button clicks go through `throttle` in their handlers below.
        primaryCTA.setOnClickListener { onButtonClick() }
        toolbarCancel.setOnClickListener { onCancelClick() }

        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCTA.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Step one of three is shown as current, and the later two steps stay inactive and
        // disabled.
        progressOne.isActivated = true
        progressOneText.isEnabled = true
        progressTwo.isActivated = false
        progressTwoText.isEnabled = false
        progressThree.isActivated = false
        progressThreeText.isEnabled = false
        // Every change of the switch, including one made in code when `hasCallMeUpdates` emits, is
        // forwarded to the view model.
        callMeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCallMeValues(isChecked)
        }

        // Typed text passes through `PhoneNumberFormatter` before it lands in the field.
        phoneNumberEditText.addFilteringListener(PhoneNumberFormatter)
        val model = viewModel

        // Live data are cached in the view model under these keys
        @Suppress("UNCHECKED_CAST")
        val currentAccountNickname = model.getOrPut("Current account nickname") {
            // `defer` delays reading `model.currentAccountNickname` until the live data
            // subscribes.
            PublisherLiveData(Flowable.defer { model.currentAccountNickname })
        } as PublisherLiveData<Either<UIError, String>>
        // An error goes to the generic error handler, while a value becomes the location label.
        currentAccountNickname.subscribe { data ->
            when (data) {
                is Either.Left -> onErrorSubmitted(data.a)
                is Either.Right -> locationText.text = data.b
            }
        }
        @Suppress("UNCHECKED_CAST")
        val hasCallMeUpdates = model.getOrPut("hasCallmeUpdates") {
            // The switch listener is already attached, so setting `isChecked` from this stream
            // also calls `setCallMeValues` when the value differs from the current state.
            PublisherLiveData(Flowable.defer { model.hasUpdateCallNotifications })
        } as PublisherLiveData<Either<UIError, Boolean>>
        hasCallMeUpdates.subscribe { data ->
            when (data) {
                is Either.Left -> onErrorSubmitted(data.a)
                is Either.Right -> callMeSwitch.isChecked = data.b
            }
        }
        @Suppress("UNCHECKED_CAST")
        val phoneNumberFormatted = model.getOrPut("Phone number formatted") {
            // A `Maybe` gives at most one value, so this field is filled once per cached live
            // data.
            MaybeLiveData(Maybe.defer { model.phoneNumberFormatted })
        } as MaybeLiveData<Either<UIError, StringResource>>
        // Null values are skipped, and only a present `Either` updates the field or reports an
        // error.
        phoneNumberFormatted.subscribe { data ->
            if (data != null) {
                when (data) {
                    is Either.Left -> onErrorSubmitted(data.a)
                    is Either.Right -> phoneNumberEditText.setStringResource(data.b)
                }
            }
        }

        val navigator = model.navigator
        // Only failures on the exit stream are acted on here, through `handleUiError`.
        navigator.live { exit }.subscribe { data ->
            when (data) {
                is Either.Left -> handleUiError(data.a)
                is Either.Right -> { // No operation for nav cases
                }
            }
        }
        // `next` carries the result of `confirmPersonalInfo`, so a rejected number arrives here as
        // a `Left`.
        navigator.live { next }.subscribe { data ->
            when (data) {
                is Either.Left -> handleUiError(data.a)
                is Either.Right -> {
                    // If next is triggered, there is no error state: clear the inline error.
                    phoneNumberLine.isActivated = false
                    invalidNumberInlineError.visibility = View.GONE
                    primaryCTA.isActivated = true
                    // Navigate
                    viewModel.showDescribeSituation()
                }
            }
        }
    }

    /**
     * Splits errors into two kinds. A `UIFormValidationError` marks the phone line, deactivates
     * the button and shows the inline message. Any other error resets that inline state and is
     * passed to `onErrorSubmitted`.
     */
    private fun handleUiError(error: UIError) {
        if (error is UIFormValidationError<*>) {
            phoneNumberLine.isActivated = true
            primaryCTA.isActivated = false
            invalidNumberInlineError.visibility = View.VISIBLE
        } else {
            phoneNumberLine.isActivated = false
            primaryCTA.isActivated = true
            invalidNumberInlineError.visibility = View.GONE
            onErrorSubmitted(error)
        }
    }

    private fun onButtonClick() {
        // The keyboard is hidden first. The field text is read inside the block given to
        // `throttle`, not at click time.
        hideKeyboard()
        throttle {
            viewModel.confirmPersonalInfo(phoneNumberEditText.text.toString())
        }
    }

    private fun onCancelClick() {
        // Cancelling also goes through `throttle`, the same as the primary button.
        throttle { viewModel.cancel() }
    }
}
