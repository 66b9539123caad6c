/*
 * A screen where the user picks phone or email as the contact method for a service choice plan,
 * enters the matching detail and submits. The view fields are bound in setViewBindings and must be
 * ready before onViewCreated wires up subscriptions to the view model's selected method, phone
 * text, email text and confirmation navigation streams. The typed text goes back to the view model
 * on pause and again just before submit, so the view model holds what is on screen. Form
 * validation failures from the confirmation stream appear inline under each field, and other
 * errors go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.servicechoice

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentServiceChoicePlanContactBinding
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.WecInputLayout
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class ServiceChoicePlanContactFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_service_choice_plan_contact

    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentServiceChoicePlanContactBinding  by viewBinding {
        FragmentServiceChoicePlanContactBinding.bind(requireView())
    }

    override val viewModel: ServiceChoicePlanViewModel by instance()

    /**
     * These lateinit views are assigned in setViewBindings; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneRadioButton: RadioButton
    lateinit var phoneNumberInput: WecInputLayout
    lateinit var phoneNumberErrorLine: View
    lateinit var phoneNumberErrorLabel: TextView

    lateinit var emailRadioButton: RadioButton
    lateinit var emailInput: WecInputLayout
    lateinit var emailErrorLine: View
    lateinit var emailErrorLabel: TextView

    lateinit var primaryCta: View

    lateinit var cancelButton: View

    override fun setViewBindings() {
        super.setViewBindings()

        phoneRadioButton = binding.serviceChoicePhoneNumberRadioButton
        phoneNumberInput = binding.serviceChoicePhoneNumberInput
        phoneNumberErrorLine = binding.serviceChoicePhoneNumberErrorLine
        phoneNumberErrorLabel = binding.invalidPhoneNumberInlineError

        emailRadioButton = binding.serviceChoiceEmailRadioButton
        emailInput = binding.serviceChoiceEmailInput
        emailErrorLine = binding.serviceChoiceEmailLineErrorLine
        emailErrorLabel = binding.invalidEmailInlineError

        primaryCta = binding.submitApplicationButton

        cancelButton = binding.toolbarCancel

        // Radio taps only report the choice to the view model; the checked state is set later by
        // setContactMethod when the selected method stream emits.
        phoneRadioButton.setOnClickListener { onPhoneNumberRadioButtonClick() }
        emailRadioButton.setOnClickListener { onEmailRadioButtonClick() }
        primaryCta.setOnClickListener { onSubmitApplicationClick() }
        cancelButton.setOnClickListener{ onCancelButtonClick() }
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * The casts from getOrPut's result to typed PublisherLiveData are unchecked, which this
     * suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()

        viewModel.run {
            subscribe(getOrPut("Selected contact method") {
                // Flowable.defer reads viewModel.selectedContactMethod only when something
                // subscribes, not when the live data is built.
                PublisherLiveData(Flowable.defer { viewModel.selectedContactMethod })
            } as PublisherLiveData<Either<UIError, ServiceChoiceContactMethod>>) {  when(it) {
                is Either.Right -> setContactMethod(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            } }

            subscribe(getOrPut("Phone number text") {
                PublisherLiveData(Flowable.defer { viewModel.phoneNumberText })
            } as PublisherLiveData<Either<UIError, StringResource>>) { when(it) {
                is Either.Right -> phoneNumberInput.setInputValue(getString(it.b))
                is Either.Left -> onErrorSubmitted(it.a)
            } }

            subscribe(getOrPut("Email text") {
                PublisherLiveData(Flowable.defer { viewModel.emailAddressText })
            } as PublisherLiveData<Either<UIError, StringResource>>) { when(it) {
                is Either.Right -> emailInput.setInputValue(getString(it.b))
                is Either.Left -> onErrorSubmitted(it.a)
            } }

            // The confirmation navigation result drives the inline errors: a Left is routed
            // through handleUiError, and a Right hides every error line and label.
            subscribe( navigator.live { showConfirmationScreen })  { it.fold(
                ifLeft = { handleUiError(it) },
                ifRight = { clearErrorMessages() }
            ) }
        }
    }

    override fun onPause() {
        super.onPause()
        // The text is saved on every pause, so the view model holds what was typed even if the
        // user leaves without submitting.
        hideKeyboard()
        clearErrorMessages()
        viewModel.saveTextInputsContent(
            phoneNumberInput.getInputValue().toString(),
            emailInput.getInputValue().toString()
        )
    }

    private fun setUpViews() {
        // This changes the soft input mode of the whole activity window, and no code in this
        // fragment sets it back.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        phoneNumberInput.hideUnderlineView()
        // Phone input is passed through PhoneNumberFormatter as it is typed; the email input has
        // no filter.
        phoneNumberInput.setFilteringTextWatcher(PhoneNumberFormatter)
        emailInput.hideUnderlineView()
    }

    private fun setContactMethod(contactMethod: ServiceChoiceContactMethod) {
        phoneRadioButton.isChecked = contactMethod == ServiceChoiceContactMethod.PHONE_NUMBER
        emailRadioButton.isChecked = contactMethod == ServiceChoiceContactMethod.EMAIL
    }

    private fun handleUiError(error: UIError) {
        // Only the fields named in the messages are shown; nothing is hidden here. For example, if
        // an email error is already visible and a new failure names only the phone, both errors
        // stay visible until clearErrorMessages runs.
        if (error is UIFormValidationError<*>) {
            error.messages.forEach { formError ->
                when (formError.targetField) {
                    is FormError.PhoneNumberError -> {
                        phoneNumberErrorLine.isVisible = true
                        phoneNumberErrorLabel.isVisible = true
                        phoneNumberErrorLabel.text = getString(formError.message)
                    }
                    is FormError.EmailError -> {
                        emailErrorLine.isVisible = true
                        emailErrorLabel.isVisible = true
                        emailErrorLabel.text = getString(formError.message)
                    }
                }
            }
        } else {
            // Inline errors are hidden first so that stale field messages do not stay next to the
            // general error.
            clearErrorMessages()
            onErrorSubmitted(error)
        }
    }

    private fun clearErrorMessages() {
        // All four error views are hidden, whichever ones are currently visible.
        phoneNumberErrorLine.isVisible = false
        phoneNumberErrorLabel.isVisible = false
        emailErrorLine.isVisible = false
        emailErrorLabel.isVisible = false
    }

    private fun onPhoneNumberRadioButtonClick() {
        viewModel.onContactMethodSelected(ServiceChoiceContactMethod.PHONE_NUMBER)
    }

    private fun onEmailRadioButtonClick() {
        viewModel.onContactMethodSelected(ServiceChoiceContactMethod.EMAIL)
    }

    private fun onSubmitApplicationClick() = throttle {
        hideKeyboard()
        // The current text is saved before onSubmitApplicationClick so the view model works with
        // what is on screen now, not with the values from the last pause.
        viewModel.saveTextInputsContent(
            phoneNumberInput.getInputValue().toString(),
            emailInput.getInputValue().toString()
        )
        viewModel.onSubmitApplicationClick()
    }

    private fun onCancelButtonClick() {
        viewModel.onCancelClick()
    }

}
