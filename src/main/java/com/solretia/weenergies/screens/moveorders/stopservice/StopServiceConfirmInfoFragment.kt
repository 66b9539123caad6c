/*
 * Shows a contact form for stopping service, with name, location, email, phone and mailing-address
 * rows that are filled and validated through StopServiceViewModel. setViewBindings caches each
 * row's views and routes clicks and text edits to the view model. onViewCreated depends on those
 * cached fields: it loads labels, configures the inputs and subscribes to the view model's
 * streams. Each stream emits an Either, where a left goes to onErrorSubmitted and a right updates
 * one view. onStop writes the current email and phone text back to the view model.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStopServiceConfirmInfoBinding
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

/**
 * Twelve characters fit a formatted number such as 123-456-7890, and the value is applied as a
 * LengthFilter on the phone field.
 */
const val PHONE_NUMBER_LENGTH = 12

class StopServiceConfirmInfoFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int
        get() = R.layout.fragment_stop_service_confirm_info
    override val binding by viewBinding(FragmentStopServiceConfirmInfoBinding::bind)
    /**
     * Public because the click action classes in this package call fragment.viewModel.
     */
    public override val viewModel by instance<StopServiceViewModel>()

    private lateinit var toolbarCancel: View
    private lateinit var nextButton: View

    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressText2: TextView

    private lateinit var locationTitleText: TextView
    private lateinit var nameTitleText: TextView
    private lateinit var emailTitleText: TextView
    private lateinit var phoneTitleText: TextView
    private lateinit var locationEditText: EditText
    private lateinit var nameEditText: EditText
    /**
     * Not private, because SubmitClickAction reads the text of this field and of phoneEditText
     * when it submits.
     */
    lateinit var emailEditText: EditText
    lateinit var phoneEditText: EditText

    private lateinit var locationErrorText: TextView
    private lateinit var nameErrorText: TextView
    private lateinit var emailErrorText: TextView
    private lateinit var phoneErrorText: TextView

    private lateinit var fwdAddressTitleText: TextView
    private lateinit var fwdAddressEditText: EditText
    private lateinit var fwdAddressErrorText: TextView

    private lateinit var topDivider: View
    private lateinit var nameErrorDivider: View
    private lateinit var locationErrorDivider: View
    private lateinit var locationArrowIcon: View
    private lateinit var emailErrorDivider: View
    private lateinit var phoneErrorDivider: View
    private lateinit var fwdAddressErrorDivider: View

    /**
     * Shows or hides the email error text and activates the name and email bottom dividers
     * together. GONE collapses the row when the value is valid. emailErrorDivider is also written
     * by setErrorPhone, so whichever stream emits last decides its state.
     */
    private fun setErrorEmail(showError: Boolean){
        nameErrorDivider.isActivated = showError
        emailErrorDivider.isActivated = showError
        emailErrorText.visibility = if (showError) View.VISIBLE else View.GONE
    }

    /**
     * Works the same way for phone, activating the email and phone bottom dividers. For example,
     * an email error of true followed by a phone error of false leaves emailErrorDivider
     * deactivated.
     */
    private fun setErrorPhone(showError: Boolean){
        emailErrorDivider.isActivated = showError
        phoneErrorDivider.isActivated = showError
        phoneErrorText.visibility = if (showError) View.VISIBLE else View.GONE
    }

    /**
     * Calls super first, then caches the row views into the lateinit fields. onViewCreated reads
     * them, so they must be assigned here before it runs, or access throws
     * UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        // =======================//
        // region Initialize References //
        // =======================//
        toolbarCancel = binding.toolbarCancel

        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressText2 = binding.progressBar.progressTwoText
        nextButton = binding.primaryCta

        topDivider = binding.formTopDivider
        // Each form row binding exposes the same children (fieldTitle, fieldInput, fieldErrorText,
        // bottomFieldDivider), so only the row binding changes between blocks.
        locationTitleText = binding.locationFormLine.fieldTitle
        locationEditText = binding.locationFormLine.fieldInput
        locationErrorText = binding.locationFormLine.fieldErrorText
        locationErrorDivider = binding.locationFormLine.bottomFieldDivider
        locationArrowIcon = binding.locationFormLine.chevronArrow

        nameTitleText = binding.nameFormLine.fieldTitle
        nameEditText = binding.nameFormLine.fieldInput
        nameErrorText = binding.nameFormLine.fieldErrorText
        nameErrorDivider = binding.nameFormLine.bottomFieldDivider

        emailTitleText = binding.emailFormLine.fieldTitle
        emailEditText = binding.emailFormLine.fieldInput
        emailErrorText = binding.emailFormLine.fieldErrorText
        emailErrorDivider = binding.emailFormLine.bottomFieldDivider

        phoneTitleText = binding.phoneFormLine.fieldTitle
        phoneEditText = binding.phoneFormLine.fieldInput
        phoneErrorText = binding.phoneFormLine.fieldErrorText
        phoneErrorDivider = binding.phoneFormLine.bottomFieldDivider

        fwdAddressTitleText = binding.forwardingAddressFormLine.fieldTitle
        fwdAddressEditText = binding.forwardingAddressFormLine.fieldInput
        fwdAddressErrorText = binding.forwardingAddressFormLine.fieldErrorText
        fwdAddressErrorDivider = binding.forwardingAddressFormLine.bottomFieldDivider
        // endregion

        // =======================//
        // region Event callbacks //
        // =======================//
        toolbarCancel.setOnClickListener { viewModel.onCancelStopServiceClick("contact info") }
        // Each click builds a new action object around this fragment and runs it inside throttle,
        // so the action reads the fragment's fields as they are at click time.
        nextButton.setOnClickListener { throttle { SubmitClickAction(this)() } }
        locationEditText.setOnClickListener{ throttle { LocationInputClickAction(this)() } }
        // The arrow icon and the location field both end in viewModel.onLocationInputClick.
        locationArrowIcon.setOnClickListener{ throttle { LocationInputSecondaryClickAction(this)() } }
        fwdAddressEditText.setOnClickListener{ throttle { MailingAddressInputClickAction(this)() } }
        // Each edit goes to the view model, which drives the phone error and next button streams.
        phoneEditText.doAfterTextChanged { viewModel.onPhoneTextChange(it.toString()) }
        emailEditText.doAfterTextChanged { viewModel.onEmailTextChange(it.toString()) }
        // endregion

        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }


    /**
     * Relies on setViewBindings having filled the lateinit fields, because text loading, input
     * setup and subscriptions all touch them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // =================//
        // region Load text //
        // =================//
        locationTitleText.text = getString(R.string.stop_service_requester_info_location)
        nameTitleText.text = getString(R.string.stop_service_requester_info_name)
        emailTitleText.text = getString(R.string.stop_service_requester_info_email)
        phoneTitleText.text = getString(R.string.stop_service_requester_info_phone_number)
        fwdAddressTitleText.text = getString(R.string.stop_service_mailing_address)


        phoneErrorText.text = getString(R.string.stop_service_requester_info_invalid_phone_error_message)
        emailErrorText.text = getString(R.string.stop_service_requester_info_invalid_email_error_message)

        // Only the first step and its label are activated; the second step just gets its text.
        progressBar1.isActivated = true
        progressText1.isActivated = true
        progressText2.text = getString(R.string.stop_service_requester_progress_bar_step_2)
        // endregion

        nameEditText.isClickable = false
        nameEditText.isFocusable = false
        locationEditText.isClickable = false
        locationEditText.isFocusable = false

        phoneEditText.inputType = InputType.TYPE_CLASS_PHONE // View the input keypad as a phone.
        // Max length of a phone number is 10 digits + 2 dashes between the 3 fields
        phoneEditText.filters += InputFilter.LengthFilter(PHONE_NUMBER_LENGTH)
        // Auto-format the phone number
        phoneEditText.addFilteringListener(PhoneNumberFormatter)

        // Runs before the Mailing Address subscription, so its placeholder label shows until that
        // stream emits and replaces it.
        makeFwdAddressClickableInput()

        // Each live subscription folds the Either: the left goes to onErrorSubmitted and the right
        // is written into one view.
        viewModel.live("Name") { name }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { name -> nameEditText.setText(name) })
        }
        // setText fires the doAfterTextChanged listeners registered in setViewBindings, so each
        // value filled here is passed back through onEmailTextChange or onPhoneTextChange.
        viewModel.live("Email") { email }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { email -> emailEditText.setText(email) })
        }
        viewModel.live("Phone") { reviewPhone }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { phone -> phoneEditText.setText(phone) })
        }
        viewModel.live("Location") { selectedAccountNickname }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { location -> locationEditText.setText(location) })
        }
        // arrowIconVisibility is a SingleSource, so it goes through liveSingle. When the value is
        // false, GONE removes the chevron from the layout.
        viewModel.liveSingle("Location arrow visibility") { arrowIconVisibility }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { visible ->
                locationArrowIcon.visibility = if (visible) View.VISIBLE else View.GONE
            })
        }
        viewModel.live("Email error visibility") { emailErrorVisibility }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { showError -> setErrorEmail(showError) })
        }
        viewModel.live("Phone error visibility") { phoneErrorVisibility }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { showError -> setErrorPhone(showError) })
        }
        viewModel.live("Mailing Address") { displayMailingAddress }.subscribe {
            // displayMailingAddress emits a string resource id, which getString resolves before
            // display.
            it.fold({ error -> onErrorSubmitted(error) }, { address -> fwdAddressEditText.setText(getString(address)) })
        }
        viewModel.live("Next button enabled") { nextFormButtonEnabled }.subscribe {
            it.fold({ error -> onErrorSubmitted(error) }, { enabled -> nextButton.isEnabled = enabled })
        }
        // Only the location chooser navigation is handled here.
        viewModel.navigator.live { showLocationChooserDialog }.subscribe {
            // Each emission shows a new LocationChooserDialog on the child fragment manager under
            // this tag.
            it.fold({ error -> onErrorSubmitted(error) }, {
                LocationChooserDialog().show(childFragmentManager, "Location Chooser Dialog")
            })
        }
    }

    /**
     * Saves whatever is in the phone and email fields when the fragment stops, including any
     * formatting added to the phone text.
     */
    override fun onStop() {
        super.onStop()
        viewModel.saveEmailAndPhoneData(phoneEditText.text.toString(), emailEditText.text.toString())
    }

    /**
     * Makes the forwarding-address field look like a link: a placeholder label, wrapping text,
     * blue colour and no keyboard. Its click listener is set in setViewBindings.
     */
    private fun makeFwdAddressClickableInput() {
        fwdAddressEditText.setText(R.string.stop_service_requester_info_forwarding_address_button)
        fwdAddressEditText.isSingleLine = false
        // Removes the enter action from the keyboard, since the field is not meant for typing.
        fwdAddressEditText.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        fwdAddressEditText.setTextColor(Color.BLUE)
        fwdAddressEditText.isClickable = false
        fwdAddressEditText.isFocusable = false // This keeps the keyboard from popping up.
    }
}
