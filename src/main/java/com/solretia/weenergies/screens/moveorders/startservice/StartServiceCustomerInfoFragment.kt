/*
 * Drives the customer-information step of a start-service flow, with one form that switches
 * between residential and business layouts. setViewBindings stores the view references and wires
 * every input to StartServiceViewModel, so each edit, focus loss, radio tap, checkbox change and
 * spinner pick is reported to the view model. onViewCreated sets input types, filters and spinner
 * adapters, then subscribes to view-model values that write field text, error visibility, layout
 * mode and button state back into the views. The lateinit view fields must be assigned by
 * setViewBindings before onViewCreated or any helper touches them. Tapping the primary button
 * reads every field and hands the whole form to the view model in a single call.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentStartServiceCustomerInformationBinding
import com.solretia.weenergies.utils.BusinessNameFormatter
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.SocialSecurityNumberFormatter
import com.solretia.weenergies.utils.TaxIdNumberFormatter
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.removeFilteringListener
import org.kodein.di.generic.instance

/**
 * Keeps no form data of its own beyond the mode flag and spinner first-call flag; the view model
 * owns the values and the validation, and this fragment only mirrors them into views and forwards
 * user input back.
 */
class StartServiceCustomerInfoFragment : BaseMvvmFragment() {

    /**
     * Layout inflated for this screen; it must contain every view that the generated binding class
     * below exposes.
     */
    override val layoutResourceId: Int = R.layout.fragment_start_service_customer_information

    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists; reading it earlier throws IllegalStateException.
     */
    override val binding: FragmentStartServiceCustomerInformationBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentStartServiceCustomerInformationBinding.bind(fragment.requireView())
    }
    /**
     * Resolved through Kodein's instance(), so this fragment and any other screen resolving the
     * same binding may share the start-service state.
     */
    override val viewModel: StartServiceViewModel by instance()

    /**
     * Caches each binding child in a lateinit field and attaches all listeners; both the fields
     * and the listeners must be in place before onViewCreated runs its subscriptions.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        // The header step indicator has four bars, each with a text view; updateProgressBar sets
        // their activation, visibility and widths for this step.
        toolbarCancel = binding.toolbarCancel
        progress = binding.progressBar.progressBarParent
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        progressBar2 = binding.progressBar.progressTwo
        progressText2 = binding.progressBar.progressTwoText
        progressBar3 = binding.progressBar.progressThree
        progressText3 = binding.progressBar.progressThreeText
        progressBar4 = binding.progressBar.progressFour
        progressText4 = binding.progressBar.progressFourText

        residentialRadio = binding.residentialRadioButton
        businessRadio = binding.businessRadioButton
        businessDivider = binding.businessDivider
        accountHolderCheck = binding.accountHolderCheckbox
        accountHolderErrorText = binding.accountHolderErrorText

        primaryCta = binding.primaryCta

        businessTypeTitle = binding.businessTypeTitle
        businessTypeSpinner = binding.businessTypeSpinner
        businessTypeErrorText = binding.businessTypeErrorText
        businessTypeDivider = binding.businessTypeSpinnerDivider

        // Several fields use one shared included layout with a title, an input and an error text,
        // so each group below takes the same three children from a different include.
        businessTypeDescLabel = binding.businessTypeDescription.fieldTitle
        businessTypeDescEditText = binding.businessTypeDescription.fieldInput
        businessTypeDescErrorText = binding.businessTypeDescription.fieldErrorText

        stateIncorporatedTitle = binding.stateIncorporatedTitle
        stateIncorporatedSpinner = binding.stateIncorporatedSpinner
        stateIncorporatedDivider = binding.stateIncorporatedSpinnerDivider

        firstNameOrLegalBusinessNameLabel = binding.firstNameOrLegalBusinessName.fieldTitle
        firstNameOrLegalBusinessNameEditText = binding.firstNameOrLegalBusinessName.fieldInput
        firstNameOrLegalBusinessNameErrorText = binding.firstNameOrLegalBusinessName.fieldErrorText

        miOrPrimaryBusinessContactLabel = binding.miOrPrimaryBusinessContactName.fieldTitle
        miOrPrimaryBusinessContactEditText = binding.miOrPrimaryBusinessContactName.fieldInput
        miOrPrimaryContactNameErrorText = binding.miOrPrimaryBusinessContactName.fieldErrorText

        // The root container is kept for the fields whose whole block is shown or hidden when the
        // residential or business mode changes.
        lastNameContainer = binding.lastName.root
        lastNameLabel = binding.lastName.fieldTitle
        lastNameEditText = binding.lastName.fieldInput
        lastNameErrorText = binding.lastName.fieldErrorText

        taxIdOrSocialSecurityContainer = binding.taxIdOrSocialSecurity.root
        taxIdOrSocialSecurityLabel = binding.taxIdOrSocialSecurity.fieldTitle
        taxIdOrSocialSecurityEditText = binding.taxIdOrSocialSecurity.fieldInput
        taxIdNumberOrSocialSecurityErrorText = binding.taxIdOrSocialSecurity.fieldErrorText

        emailLabel = binding.email.fieldTitle
        emailEditText = binding.email.fieldInput
        emailErrorText = binding.email.fieldErrorText

        phoneNumberLabel = binding.phoneNumber.fieldTitle
        phoneNumberEditText = binding.phoneNumber.fieldInput
        phoneNumberErrorText = binding.phoneNumber.fieldErrorText

        socialSecurityTaxIdContainer = binding.socialSecurityTaxId.root
        socialSecurityTaxIdLabel = binding.socialSecurityTaxId.fieldTitle
        socialSecurityTaxIdEditText = binding.socialSecurityTaxId.fieldInput
        socialSecurityTaxIdErrorText = binding.socialSecurityTaxId.fieldErrorText


        toolbarCancel.setOnClickListener {
            // The string passed here names this step for the view model's cancel handling.
            viewModel.onCancelStartServiceClick("contact info")
        }

        // The tap runs inside the base class's throttle block, which wraps the form submission.
        primaryCta.setOnClickListener{
            throttle {
                onCustomerInfoNextTapped()

            }
        }

        // A radio tap does not reshape the form here; it only updates the view model, and the
        // layout switch happens when the "Show Residential or Business" subscription receives the
        // new value.
        residentialRadio.setOnClickListener {
            viewModel.updateResidentialOrBusiness(true)
        }

        businessRadio.setOnClickListener {
            viewModel.updateResidentialOrBusiness(false)
        }

        // Forwards every check or uncheck; the view model drives the account-holder error text
        // through its own subscription.
        accountHolderCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAccountHolderCheckChange(isChecked)
        }

        // Besides the text, this watcher passes isFirstTime, which turns false after the first
        // business-type spinner callback, so the view model can tell early edits from later ones.
        businessTypeDescEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.onBusinessTypeDescriptionTextChange(p0.toString(), isFirstTime)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Each field below follows the same pattern: a TextWatcher sends every finished edit, and
        // a focus listener sends the current text again on blur, so validation reruns when the
        // user leaves a field without typing.
        firstNameOrLegalBusinessNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.onFirstNameTextChangeOrLegalBusinessNameTextChange(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Only the loss of focus counts; gaining focus sends nothing.
        firstNameOrLegalBusinessNameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onFirstNameTextChangeOrLegalBusinessNameTextChange(
                firstNameOrLegalBusinessNameEditText.text.toString()
            )
        }

        miOrPrimaryBusinessContactEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.onMiddleNameOrPrimaryBusinessContactNameTextChange(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        miOrPrimaryBusinessContactEditText.setOnFocusChangeListener{_, hasFocus ->
            if (!hasFocus) viewModel.onMiddleNameOrPrimaryBusinessContactNameTextChange(
                miOrPrimaryBusinessContactEditText.text.toString())
        }

        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.onLastNameTextChange(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        lastNameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onLastNameTextChange(lastNameEditText.text.toString())
        }

        // This field is the residential social security input, shown only in residential mode.
        socialSecurityTaxIdEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.onSocialSecurityNumberTextChange(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        socialSecurityTaxIdEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onSocialSecurityNumberTextChange(socialSecurityTaxIdEditText.text.toString())
        }

        // This field is the business input that holds either a social security number or a tax id,
        // depending on the view model's isSocialSecurityOrTaxId value.
        taxIdOrSocialSecurityEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.onSocialSecurityNumberOrTaxIdTextChangeTextChange(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        taxIdOrSocialSecurityEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onSocialSecurityNumberOrTaxIdTextChangeTextChange(
                taxIdOrSocialSecurityEditText.text.toString())
        }

        // Edits made by the phone formatter also change the text, so this watcher reports the text
        // after formatting rather than the raw keystrokes.
        phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPhoneNumberTextChange(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        phoneNumberEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onPhoneNumberTextChange(phoneNumberEditText.text.toString())
        }

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailTextChange(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onEmailTextChange(emailEditText.text.toString())
        }

        // The toolbar is nullable and may be absent; the safe call skips the top edge-to-edge
        // adjustment when it is null, while the bottom button is always adjusted.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Order matters here: static labels, input types and filters are set first, then the spinner
     * adapters, and only then the subscriptions, because the business-type and state subscriptions
     * look up positions in those adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as the third step of the header progress indicator.
        updateProgressBar()

        // These error and label texts are the same in both modes, so they are set once here,
        // unlike the mode-specific texts in setUpResidential and setUpBusiness.
        lastNameErrorText.text = getString(R.string.start_service_customer_info_last_name_error_text)

        emailLabel.text = getString(R.string.start_service_customer_information_type_customer_both_email)
        emailErrorText.text = getString(R.string.start_service_customer_info_email_error_text)

        phoneNumberLabel.text =
            getString(R.string.start_service_customer_information_type_customer_both_phone_number)
        phoneNumberErrorText.text = getString(R.string.start_service_customer_info_phone_number_error_text)

        socialSecurityTaxIdLabel.text =
            getString(R.string.start_service_customer_information_type_customer_both_social_security)
        socialSecurityTaxIdErrorText.text = getString(R.string.start_service_customer_info_ssn_error_text)

        phoneNumberEditText.setInputType(InputType.TYPE_CLASS_PHONE)
        // Appends to the existing filters array instead of replacing it, so any filters already
        // present on the field are kept alongside the length cap.
        phoneNumberEditText.filters = phoneNumberEditText.filters + InputFilter.LengthFilter(PHONE_NUMBER_LENGTH)
        // The formatter is attached after the length filter, so the length cap applies to the text
        // the formatter produces as well.
        phoneNumberEditText.addFilteringListener(PhoneNumberFormatter)

        businessTypeDescEditText.addFilteringListener(BusinessNameFormatter)

        taxIdOrSocialSecurityLabel.setInputType(InputType.TYPE_CLASS_NUMBER)
        emailEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        taxIdOrSocialSecurityEditText.inputType = InputType.TYPE_CLASS_NUMBER
        socialSecurityTaxIdEditText.inputType = InputType.TYPE_CLASS_NUMBER

        // Residential SSN field: the length cap and SSN formatter are fixed here because this
        // field never changes mode, unlike the business tax-id field handled in the
        // isSocialSecurityOrTaxId subscription.
        socialSecurityTaxIdEditText.filters = socialSecurityTaxIdEditText.filters + InputFilter.LengthFilter(SOCIAL_SECURITY_NUMBER_LENGTH)
        socialSecurityTaxIdEditText.addFilteringListener(SocialSecurityNumberFormatter)
        // spinner logic
        val dropdownAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.business_type,
            android.R.layout.simple_spinner_item
        )

        // The closed spinner shows simple_spinner_item rows and the open list shows
        // simple_spinner_dropdown_item rows.
        dropdownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        businessTypeSpinner.adapter = dropdownAdapter
        // Spinner reports its initial item once it is laid out, so the first call arrives with
        // isFirstTime true before any user pick, and every later call with false.
        businessTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // No action is taken when the selection is cleared; the view model keeps its last
            // business type.
            override fun onNothingSelected(p0: AdapterView<*>) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // businessTypes is read from the same R.array.business_type resource as the
                // adapter, so position indexes the same entry in both.
                viewModel.businessTypeSelected(position, businessTypes[position], isFirstTime)
                // Cleared after the first callback; the business-type description watcher also
                // reads this flag, so typing before the first spinner callback reports true there
                // too.
                isFirstTime = false
            }
        }


        // Same adapter setup as the business-type spinner, built from the states resource.
        val stateIncorporatedAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.states_array,
            android.R.layout.simple_spinner_item
        )
        stateIncorporatedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        stateIncorporatedSpinner.adapter = stateIncorporatedAdapter
        // Unlike the business-type listener, this one sends no first-call flag, so the initial
        // automatic selection is reported to the view model like any user pick.
        stateIncorporatedSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // The states array and this adapter share R.array.states_array, so position maps to
                // the same entry in both.
                viewModel.onStateIncorporatedSelected(position, states[position])
            }
        }

        // Each live subscription below handles a Right value by updating views and passes a Left
        // value to onErrorSubmitted.
        viewModel.live<Boolean>("Show Residential or Business") { residentialRadioSelected }.subscribe {
            when (it) {
                is Either.Right -> {
                    // Both radios are set explicitly so the pair always matches the view-model
                    // value, even when it changes without a tap, such as on the initial emission.
                    residentialRadio.isChecked = it.b
                    businessRadio.isChecked = !it.b
                    // Switching mode clears every field and validation state through clearFields,
                    // so both setup paths wipe what was typed in the other mode.
                    if (it.b) {
                        setUpResidential()
                    } else {
                        setUpBusiness()
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Business type description visibility") { businessTypeDescVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    // GONE rather than INVISIBLE, so the constraint layout closes the gap when the
                    // description field is hidden.
                    binding.businessTypeDescription.root.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Social Security or TaxId") { isSocialSecurityOrTaxId }.subscribe {
            when (it) {
                is Either.Right -> {
                    // Removes the formatter watcher added by the previous emission, so switching
                    // between SSN and tax id leaves only one formatter attached.
                    this@StartServiceCustomerInfoFragment.filterListener?.let { watcherListener ->
                        taxIdOrSocialSecurityEditText.removeFilteringListener(
                            watcherListener
                        )
                    }
                    // Resetting filters to an empty array drops the previous length cap before a
                    // new one is appended; otherwise each switch would stack another LengthFilter
                    // on the field.
                    taxIdOrSocialSecurityEditText.filters = arrayOf()
                    taxIdOrSocialSecurityLabel.text = if (it.b)
                        getString(R.string.start_service_customer_information_type_customer_both_social_security_radio)
                    else
                        getString(R.string.start_service_customer_information_type_customer_business_tax_id)
                    // For true the field is set up as an SSN input with the SSN length cap and
                    // formatter; for false it becomes a tax-id input with the tax-id length cap
                    // and formatter.
                    if (it.b) {
                        taxIdNumberOrSocialSecurityErrorText.text =
                            getString(R.string.start_service_customer_info_ssn_error_text)

                        taxIdOrSocialSecurityEditText.filters =
                            taxIdOrSocialSecurityEditText.filters + InputFilter.LengthFilter(SOCIAL_SECURITY_NUMBER_LENGTH)
                        // The watcher returned by addFilteringListener is stored so the next
                        // emission can remove it.
                        filterListener =
                            taxIdOrSocialSecurityEditText.addFilteringListener(SocialSecurityNumberFormatter)
                    } else {
                        taxIdNumberOrSocialSecurityErrorText.text =
                            getString(R.string.start_service_customer_info_tax_id_error_text)
                        taxIdOrSocialSecurityEditText.filters =
                            taxIdOrSocialSecurityEditText.filters + InputFilter.LengthFilter(TAX_ID_NUMBER_LENGTH)
                        filterListener =
                            taxIdOrSocialSecurityEditText.addFilteringListener(TaxIdNumberFormatter)
                    }
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // A business-type error highlights both the business divider and the spinner divider
        // through their activated state, which the layout's drawables can use for error styling.
        viewModel.live<Boolean>("Business type error visibility") { businessTypeErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    businessDivider.isActivated = it.b
                    businessTypeDivider.isActivated = it.b
                    businessTypeErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Business type description error visibility") { businessTypeDescErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    // Each error-visibility subscription sets isActivated on the input as well, so
                    // the input's styling and the error text change together.
                    businessTypeDescEditText.isActivated = it.b
                    businessTypeDescErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Account Holder checkbox error visibility") { accountHolderErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    accountHolderErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // setText here also runs the field's TextWatcher, so each value pushed from the view model
        // is sent straight back to its text-change handler.
        viewModel.live<String>("First Name or Legal name") { firstNameOrLegalBusinessName }.subscribe {
            when (it) {
              is Either.Right -> {
                  firstNameOrLegalBusinessNameEditText.setText(it.b)
              }
              is Either.Left -> onErrorSubmitted(it.a)
          }
        }

        viewModel.live<Boolean>("First name or Legal name error visibility") { firstNameOrLegalBusinessNameErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    firstNameOrLegalBusinessNameEditText.isActivated = it.b
                    firstNameOrLegalBusinessNameErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<String>("Middle name or Primary Business Contact") { miOrPrimaryContactName }.subscribe {
            when (it) {
               is Either.Right -> {
                    miOrPrimaryBusinessContactEditText.setText(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Primary contact name error visibility") { miOrPrimaryContactNameErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    miOrPrimaryBusinessContactEditText.isActivated = it.b
                    miOrPrimaryContactNameErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<String>("Last name") { lastName }.subscribe {
            when (it) {
                is Either.Right -> {
                    lastNameEditText.setText(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Last name error visibility") { lastNameErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    lastNameEditText.isActivated = it.b
                    lastNameErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Maps the stored business-type string back to its index by matching it against the
        // adapter's entries; setSelection then triggers onItemSelected only if the index differs
        // from the current one.
        viewModel.live<String>("Business Type") { businessType }.subscribe {
            when (it) {
                is Either.Right -> {
                    val businessTypePosition = dropdownAdapter.getPosition(it.b)
                    businessTypeSpinner.setSelection(businessTypePosition)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // Same string-to-position lookup as the business type, against the states adapter.
        viewModel.live<String>("State of incorporation") { state }.subscribe {
            when (it) {
                is Either.Right -> {
                    val position = stateIncorporatedAdapter.getPosition(it.b)
                    stateIncorporatedSpinner.setSelection(position)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<String>("Business Type Description") { businessTypeDesc }.subscribe {
            when (it) {
                is Either.Right -> {
                    businessTypeDescEditText.setText(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<String>("Email") { email }.subscribe {
            when (it) {
                is Either.Right -> {
                    emailEditText.setText(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Email error visibility") { emailErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    emailEditText.isActivated = it.b
                    emailErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<String>("Phone Number") { phoneNumber }.subscribe {
            when (it) {
                is Either.Right -> {
                    phoneNumberEditText.setText(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Phone number error visibility") { phoneErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    phoneNumberEditText.isActivated = it.b
                    phoneNumberErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The residential SSN field and the business tax-id field both take their text from the
        // same socialSecurityOrTaxId value, so one stored number fills whichever field is visible.
        viewModel.live<String>("Residential Social security") { socialSecurityOrTaxId }.subscribe {
            when (it) {
                is Either.Right -> {
                    socialSecurityTaxIdEditText.setText(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Residential Social security error visibility") { socialSecurityErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    socialSecurityTaxIdEditText.isActivated = it.b
                    socialSecurityTaxIdErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<String>("Business Social security or Tax Id") { socialSecurityOrTaxId }.subscribe {
            when (it) {
                is Either.Right -> {
                    taxIdOrSocialSecurityEditText.setText(it.b)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        viewModel.live<Boolean>("Business Social security or Tax Id error visibility") { socialSecurityOrTaxIdErrorVisibility }.subscribe {
            when (it) {
                is Either.Right -> {
                    taxIdOrSocialSecurityEditText.isActivated = it.b
                    taxIdNumberOrSocialSecurityErrorText.visibility = if (it.b) View.VISIBLE else View.GONE
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        // The view model decides when the Next button is enabled; the fragment does no validation
        // of its own.
        viewModel.live<Boolean>("Button enabled") { nextFormButtonEnabled }.subscribe {
            when (it) {
                is Either.Right -> {
                    primaryCta.isEnabled = it.b
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Loaded lazily on first use, the first spinner callback, and read with requireContext(), so
     * it must be first touched while the fragment is attached.
     */
    private val businessTypes by lazy {
        requireContext().resources.getStringArray(R.array.business_type)
    }

    /**
     * Lazy like businessTypes, and indexed by the state spinner's position.
     */
    private val states by lazy {
        requireContext().resources.getStringArray(R.array.states_array)
    }

    private lateinit var toolbarCancel: View

    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: View
    private lateinit var progressBar2: View
    private lateinit var progressText2: View
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView

    private lateinit var residentialRadio: RadioButton
    private lateinit var businessRadio: RadioButton
    private lateinit var businessDivider: View

    private lateinit var accountHolderCheck: CheckBox
    private lateinit var accountHolderErrorText: TextView

    private lateinit var primaryCta: Button

    private lateinit var businessTypeTitle: TextView
    private lateinit var businessTypeSpinner: Spinner
    private lateinit var businessTypeErrorText: TextView
    private lateinit var businessTypeDivider: View

    private lateinit var businessTypeDescLabel: TextView
    private lateinit var businessTypeDescEditText: EditText
    private lateinit var businessTypeDescErrorText: TextView

    private lateinit var stateIncorporatedTitle: TextView
    private lateinit var stateIncorporatedSpinner: Spinner
    private lateinit var stateIncorporatedDivider: View

    private lateinit var firstNameOrLegalBusinessNameLabel: TextView
    private lateinit var firstNameOrLegalBusinessNameEditText: EditText
    private lateinit var firstNameOrLegalBusinessNameErrorText: TextView

    private lateinit var miOrPrimaryBusinessContactLabel: TextView
    private lateinit var miOrPrimaryBusinessContactEditText: EditText
    private lateinit var miOrPrimaryContactNameErrorText: TextView

    private lateinit var lastNameContainer: ConstraintLayout
    private lateinit var lastNameLabel: TextView
    private lateinit var lastNameEditText: EditText
    private lateinit var lastNameErrorText: TextView

    private lateinit var taxIdOrSocialSecurityContainer: ConstraintLayout
    private lateinit var taxIdOrSocialSecurityLabel: TextView
    private lateinit var taxIdOrSocialSecurityEditText: EditText
    private lateinit var taxIdNumberOrSocialSecurityErrorText: TextView

    private lateinit var emailLabel: TextView
    private lateinit var emailEditText: EditText
    private lateinit var emailErrorText: TextView

    private lateinit var phoneNumberLabel: TextView
    private lateinit var phoneNumberEditText: EditText
    private lateinit var phoneNumberErrorText: TextView

    private lateinit var socialSecurityTaxIdContainer: ConstraintLayout
    private lateinit var socialSecurityTaxIdLabel: TextView
    private lateinit var socialSecurityTaxIdEditText: EditText
    private lateinit var socialSecurityTaxIdErrorText: TextView

    /**
     * True until the first business-type spinner callback; it is also sent with business-type
     * description edits.
     */
    private var isFirstTime = true
    /**
     * Local copy of the current mode, set only by setUpResidential and setUpBusiness and sent with
     * the form on submit; it starts as residential.
     */
    private var isResidentialRadioSelected = true
    /**
     * The formatter watcher currently attached to the business tax-id field; it is null until the
     * first isSocialSecurityOrTaxId emission.
     */
    private var filterListener: TextWatcher? = null

    /**
     * Bars one to three are activated; only the third bar's text is shown, marking the current
     * step.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.visibility = View.GONE

        progressBar2.isActivated = true
        progressText2.visibility = View.GONE

        progressBar3.isActivated = true
        progressText3.visibility = View.VISIBLE

        // Horizontal weights can only be changed through a ConstraintSet: clone copies the
        // progress layout's current constraints, the weights are edited on the copy, and applyTo
        // writes them back. With 0.125, 0.125 and 0.375, the third bar gets three times the width
        // of either of the first two; the fourth bar keeps its layout weight.
        val set = ConstraintSet()
        set.clone(progress)
        set.setHorizontalWeight(progressBar1.id, 0.125f)
        set.setHorizontalWeight(progressBar2.id, 0.125f)
        set.setHorizontalWeight(progressBar3.id, 0.375f)
        set.applyTo(progress)
    }

    /**
     * Sets the flag and clears all fields before changing visibility, so the residential form
     * starts empty with validation reset.
     */
    private fun setUpResidential() {
        isResidentialRadioSelected = true
        clearFields()
        // Resets the hidden business-type spinner to its first entry; if that changes the
        // selection, the listener reports position 0 to the view model.
        businessTypeSpinner.setSelection(0)

        businessTypeTitle.visibility = View.GONE
        businessTypeSpinner.visibility = View.GONE
        businessTypeErrorText.visibility = View.GONE
        businessTypeDivider.visibility = View.GONE
        stateIncorporatedTitle.visibility = View.GONE
        stateIncorporatedSpinner.visibility = View.GONE
        stateIncorporatedDivider.visibility = View.GONE
        businessDivider.isActivated = false

        // The first and middle name fields are shared with the business form's legal name and
        // primary contact fields, so only their labels and error texts change between modes.
        firstNameOrLegalBusinessNameLabel.text = getString(
            R.string.start_service_customer_information_type_customer_residential_first_name
        )
        firstNameOrLegalBusinessNameErrorText.text =
            getString(R.string.start_service_customer_info_first_name_error_text)

        miOrPrimaryBusinessContactLabel.text =
            getString(R.string.start_service_customer_information_type_customer_residential_middle_name)

        lastNameContainer.visibility = View.VISIBLE
        lastNameLabel.text = getString(R.string.start_service_customer_information_type_customer_residential_last_name)

        // Only one of the two tax-id/SSN blocks is visible at a time: residential mode shows the
        // fixed SSN field and hides the business field.
        taxIdOrSocialSecurityContainer.visibility = View.GONE

        socialSecurityTaxIdContainer.visibility = View.VISIBLE
    }

    /**
     * Mirrors setUpResidential for business mode: clears the form, resets the state spinner, shows
     * the business widgets and relabels the shared fields.
     */
    private fun setUpBusiness() {
        isResidentialRadioSelected = false
        clearFields()
        // Resets the state spinner to its first entry; a resulting selection change is reported to
        // the view model like a user pick.
        stateIncorporatedSpinner.setSelection(0)
        businessDivider.isActivated = true

        businessTypeTitle.visibility = View.VISIBLE
        businessTypeSpinner.visibility = View.VISIBLE
        // The business-type error text is made visible here directly; the business-type error
        // subscription can hide it again later.
        businessTypeErrorText.visibility = View.VISIBLE
        businessTypeDivider.visibility = View.VISIBLE
        stateIncorporatedTitle.visibility = View.VISIBLE
        stateIncorporatedSpinner.visibility = View.VISIBLE
        stateIncorporatedDivider.visibility = View.VISIBLE

        businessTypeDescLabel.text =
            getString(R.string.start_service_customer_information_type_customer_business_type_desc)
        businessTypeDescErrorText.text =
            getString(R.string.start_service_customer_information_type_customer_type_of_business_desc_error)

        firstNameOrLegalBusinessNameLabel.text =
            getString(R.string.start_service_customer_information_type_customer_business_legal_name)
        firstNameOrLegalBusinessNameErrorText.text =
            getString(R.string.start_service_customer_info_legal_business_name_error_text)

        miOrPrimaryBusinessContactLabel.text =
            getString(R.string.start_service_customer_information_type_customer_business_primary_business_contact)
        miOrPrimaryContactNameErrorText.text =
            getString(R.string.start_service_customer_info_primary_business_contact_error_text)

        // Business mode has no last name; the whole container is hidden, but its text is still
        // read and sent on submit.
        lastNameContainer.visibility = View.GONE

        // The label is reset to the SSN text; if the isSocialSecurityOrTaxId subscription ran
        // earlier with a tax-id value, that label is replaced here until its next emission.
        taxIdOrSocialSecurityLabel.text =
            getString(R.string.start_service_customer_information_type_customer_both_social_security)
        taxIdOrSocialSecurityContainer.visibility = View.VISIBLE

        socialSecurityTaxIdContainer.visibility = View.GONE
    }

    /**
     * Each setText("") runs that field's TextWatcher and sends an empty value to the view model,
     * so empty-field validation may be triggered; clearFieldValidation is called last so those
     * errors are reset afterwards.
     */
    private fun clearFields() {
        firstNameOrLegalBusinessNameEditText.setText("")
        businessTypeDescEditText.setText("")
        miOrPrimaryBusinessContactEditText.setText("")
        lastNameEditText.setText("")
        emailEditText.setText("")
        phoneNumberEditText.setText("")
        taxIdOrSocialSecurityEditText.setText("")
        socialSecurityTaxIdEditText.setText("")

        viewModel.clearFieldValidation()
    }

    /**
     * Reads every field, including the ones hidden in the current mode, and sends them in a single
     * view-model call; the view model receives isResidentialRadioSelected to know which fields
     * apply.
     */
    internal fun onCustomerInfoNextTapped() {
        val firstNameOrLegalBusinessName = firstNameOrLegalBusinessNameEditText.text.toString()
        val miOrPrimaryBusinessContact = miOrPrimaryBusinessContactEditText.text.toString()
        val lastName = lastNameEditText.text.toString()
        val taxIdOrSocialSecurity = taxIdOrSocialSecurityEditText.text.toString()
        val email = emailEditText.text.toString()
        val phoneNumber = phoneNumberEditText.text.toString()
        val socialSecurityTaxId = socialSecurityTaxIdEditText.text.toString()
        val accountHolder = accountHolderCheck.isChecked
        // Sends the spinner's index rather than its text; the view model can map it to the
        // business_type array, the same order used in onItemSelected.
        val businessTypePosition = businessTypeSpinner.selectedItemPosition

        viewModel.onCustomerInfoCTATapped(
            firstNameOrLegalBusinessName,
            miOrPrimaryBusinessContact,
            lastName,
            businessTypeDescEditText.text.toString(),
            taxIdOrSocialSecurity,
            email,
            phoneNumber,
            socialSecurityTaxId,
            accountHolder,
            businessTypePosition,
            isResidentialRadioSelected
        )
    }
}
