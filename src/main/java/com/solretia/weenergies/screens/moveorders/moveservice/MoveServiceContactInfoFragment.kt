/*
 * Shows the contact step of the move-service flow: a read-only name, editable email and phone
 * fields, and a mailing-address field. setViewBindings caches the views and wires listeners, and
 * it must run before onViewCreated, which fills labels, sets phone input rules and subscribes to
 * the view model's streams. Typed text reaches the view model through onEmailTextChange and
 * onPhoneTextChange. Results come back as error-visibility and next-enabled streams that drive the
 * dividers, error texts and button. The current email and phone are sent when Next is clicked and
 * saved again in onStop.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.addTextChangedListener
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceContactInfoBinding
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

/**
 * Applied as an InputFilter.LengthFilter, which counts every character in the field's text, not
 * only digits.
 */
const val PHONE_NUMBER_LENGTH = 12

class MoveServiceContactInfoFragment : BaseMvvmFragment() {
    override val viewModel: MoveServiceViewModel by instance()
    override val layoutResourceId = R.layout.fragment_move_service_contact_info
    override val binding: FragmentMoveServiceContactInfoBinding by viewBinding(FragmentMoveServiceContactInfoBinding::bind)

    /**
     * These views are lateinit and assigned in setViewBindings; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: TextView
    private lateinit var progressBar2: View
    private lateinit var progressText2: TextView

    private lateinit var topDivider: View

    private lateinit var nameTitleText: TextView
    private lateinit var emailTitleText: TextView
    private lateinit var phoneTitleText: TextView

    private lateinit var nameEditText: EditText
    lateinit var emailEditText: EditText
    lateinit var phoneEditText: EditText

    private lateinit var nameErrorDivider: View

    private lateinit var emailErrorDivider: View
    private lateinit var emailErrorText: TextView

    private lateinit var phoneErrorDivider: View
    private lateinit var phoneErrorText: TextView

    private lateinit var mailingAddressTitleText: TextView
    private lateinit var mailingAddressEditText: EditText

    private lateinit var nextButton: View

    /**
     * super.setViewBindings runs first; the binding's nested views are then copied into fields so
     * the rest of the fragment uses them directly.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            this@MoveServiceContactInfoFragment.toolbarCancel = this.toolbarCancel
            with(progressBar) {
                progress = this.progressBarParent
                progressBar1 = this.progressOne
                progressText1 = this.progressOneText
                progressBar2 = this.progressTwo
                progressText2 = this.progressTwoText
            }
            topDivider = this.formTopDivider
            // Name field
            with(nameFormLine) {
                nameTitleText = this.fieldTitle
                nameEditText = this.fieldInput
                nameErrorDivider = this.bottomFieldDivider
            }
            // Email field
            with(emailFormLine) {
                emailTitleText = this.fieldTitle
                emailEditText = this.fieldInput
                emailErrorText = this.fieldErrorText
                emailErrorDivider = this.bottomFieldDivider
            }
            // Phone Number field
            with(phoneFormLine) {
                phoneTitleText = this.fieldTitle
                phoneEditText = this.fieldInput
                phoneErrorText = this.fieldErrorText
                phoneErrorDivider = this.bottomFieldDivider
            }
            with(mailingAddressFormLine) {
                mailingAddressTitleText = this.fieldTitle
                mailingAddressEditText = this.fieldInput
            }
            nextButton = this.primaryCta
        }

        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("contact info") }

        // Reads both fields at click time and passes phone first, then email, the same order
        // onStop uses; throttle wraps the call to the view model.
        nextButton.setOnClickListener { throttle { viewModel.onNextContactInfoButtonClicked(phoneEditText.text.toString(), emailEditText.text.toString()) } }
        // afterTextChanged also fires for programmatic setText, so text pushed in by the Email and
        // Phone Number streams reaches these listeners as well as typed text.
        phoneEditText.addTextChangedListener(afterTextChanged = {
            viewModel.onPhoneTextChange(it.toString())
        })
        emailEditText.addTextChangedListener(afterTextChanged = {
            viewModel.onEmailTextChange(it.toString())
        })

        mailingAddressEditText.setOnClickListener { viewModel.onMailingAddressClick() }

        toolbar?.adaptTopViewToEdgeToEdge()
        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressBar()

        nameTitleText.text = getString(R.string.stop_service_requester_info_name)
        // Neither clickable nor focusable, so the user cannot edit the name; its text comes only
        // from the Name stream.
        nameEditText.apply {
            isClickable = false
            isFocusable = false
        }

        emailTitleText.text = getString(R.string.stop_service_requester_info_email)
        phoneTitleText.text = getString(R.string.stop_service_requester_info_phone_number)

        phoneErrorText.text = getString(R.string.stop_service_requester_info_invalid_phone_error_message)
        emailErrorText.text = getString(R.string.stop_service_requester_info_invalid_email_error_message)

        mailingAddressTitleText.text = getString(R.string.move_service_location_mailing_address)
        // Starts with a placeholder label in blue that the Mailing Address stream later replaces;
        // not focusable, so no keyboard opens, and multi-line, so long text wraps.
        mailingAddressEditText.apply {
            setText(R.string.stop_service_requester_info_forwarding_address_button)
            setTextColor(Color.BLUE)
            isClickable = false
            isFocusable = false
            setSingleLine(false)
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }

        // Phone input: dial pad, at most 12 characters, formatted while typing
        phoneEditText.inputType = InputType.TYPE_CLASS_PHONE
        // += appends the length filter to any filters already on the field instead of replacing
        // them, and PhoneNumberFormatter is then attached through addFilteringListener.
        phoneEditText.filters += arrayOf(InputFilter.LengthFilter(PHONE_NUMBER_LENGTH))
        phoneEditText.addFilteringListener(PhoneNumberFormatter)

        subscribe(viewModel.live("Name") { name }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> nameEditText.setText(it.b)
            }
        }

        // Prefills the field from the view model and validates that value at once, so the error
        // and Next state match text the user did not type.
        subscribe(viewModel.live("Email") { email }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    emailEditText.setText(it.b)
                    viewModel.onEmailTextChange(it.b)
                }
            }
        }

        subscribe(viewModel.live("Phone Number") { phoneNumber }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    phoneEditText.setText(it.b)
                    viewModel.onPhoneTextChange(it.b)
                }
            }
        }

        // The emitted value goes through getString before display and replaces the placeholder set
        // above.
        subscribe(viewModel.live("Mailing Address") { displayMailingAddress }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> mailingAddressEditText.setText(getString(it.b))
            }
        }

        subscribe(viewModel.live("Contact Info next button is enabled") { nextContactInfoButtonEnabled }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> nextButton.isEnabled = it.b
            }
        }

        subscribe(viewModel.live("Email error visibility") { emailErrorVisibility }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> setErrorEmail(it.b)
            }
        }

        subscribe(viewModel.live("Phone number error visibility") { phoneErrorVisibility }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> setErrorPhone(it.b)
            }
        }
    }

    /**
     * Sends whatever is in the fields each time the fragment stops, so the view model receives
     * edits even when the user leaves without pressing Next.
     */
    override fun onStop() {
        super.onStop()
        viewModel.saveEmailAndPhoneData(phoneEditText.text.toString(), emailEditText.text.toString())
    }

    /**
     * Toggles the name line's bottom divider together with the email divider and error text, all
     * by the same flag.
     */
    private fun setErrorEmail(showError: Boolean) {
        nameErrorDivider.isActivated = showError
        emailErrorDivider.isActivated = showError
        emailErrorText.visibility = if (showError) View.VISIBLE else View.GONE
    }

    private fun setErrorPhone(showError: Boolean) {
        // emailErrorDivider is also set by setErrorEmail, so the later call wins: an email error
        // (true) followed by a phone update with false switches that divider off while the email
        // error text stays visible.
        emailErrorDivider.isActivated = showError
        phoneErrorDivider.isActivated = showError
        phoneErrorText.visibility = if (showError) View.VISIBLE else View.GONE
    }

    /**
     * Both bars are activated and only the second label is shown. clone copies the layout's
     * current constraints so applyTo writes back only the two changed weights; with 1/8 and 3/8,
     * the second bar gets three times the first bar's share of the chain's weighted space.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE
        progressBar2.isActivated = true
        progressText2.visibility = View.VISIBLE
        val constraintSet = ConstraintSet()
        constraintSet.clone(progress)
        constraintSet.setHorizontalWeight(progressBar1.id, 1f / 8)
        constraintSet.setHorizontalWeight(progressBar2.id, 3f / 8)
        constraintSet.applyTo(progress)
    }
}
