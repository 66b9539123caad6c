/*
 * Drives a screen where the user chooses between an SSN/FEIN entry and an activation-code entry
 * and then submits one of them. setViewBindings copies the binding's views into lateinit fields
 * and wires every click to a small handler that forwards to the view model. onViewCreated then
 * subscribes to view-model streams for the account nickname, the selected input type and the
 * navigator's events. Validation failures arrive on the confirmation-screen stream and are shown
 * by activating one field's underline and revealing the error text. clearErrorMessages undoes that
 * before each submit and on pause.
 */
package com.solretia.weenergies.screens.increaseaccess

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.databinding.FragmentIncreaseAccessBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.WecInputLayout
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class IncreaseAccessFragment : BaseMvvmFragment() {

    override val viewModel: IncreaseAccessViewModel by instance()
    /**
     * The lambda calls requireView(), which throws IllegalStateException when the fragment has no
     * view, so the binding can only be read while the view exists.
     */
    override val binding: FragmentIncreaseAccessBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentIncreaseAccessBinding.bind(requireView())
    }
    override val layoutResourceId = R.layout.fragment_increase_access

    /**
     * Each of these lateinit fields is assigned in setViewBindings; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bodyText1: HtmlTextView
    lateinit var ssnRadioButton: RadioButton
    lateinit var ssnValue: WecInputLayout
    lateinit var ssnLine: View
    lateinit var activationRadioButton: RadioButton
    lateinit var activationValue: WecInputLayout
    lateinit var activationLine: View
    lateinit var errorMessage: TextView
    lateinit var primaryCta: View
    lateinit var secondaryCta: View

    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            bodyText1 = text1
            // Inside with(binding) a bare name resolves to the binding's view, so the qualifier is
            // needed to make the left side the fragment's own field.
            this@IncreaseAccessFragment.ssnRadioButton = ssnRadioButton
            this@IncreaseAccessFragment.ssnValue = ssnValue
            this@IncreaseAccessFragment.ssnLine = ssnLine
            activationRadioButton = this.activationCodeRadioButton
            activationValue = this.activationCodeValue
            activationLine = this.activationCodeLine
            errorMessage = this.increaseAccessErrorMessage
            primaryCta = this.primaryButton
            secondaryCta = this.secondaryButton
            primaryCta.setOnClickListener {
                onPrimaryButtonClick()
            }
            secondaryCta.setOnClickListener {
                onCallForSupportClick()
            }
            // Tapping either the radio button or its input layout selects the same type. The
            // checked state is not set here but comes back through the inputTypeSelected
            // subscription.
            ssnRadioButton.setOnClickListener { onSsnSelected() }
            ssnValue.setOnClickListener { onSsnSelected() }
            activationRadioButton.setOnClickListener { onActivationCodeSelected() }
            activationValue.setOnClickListener { onActivationCodeSelected() }
        }
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ssnValue.hideUnderlineView()
        activationValue.hideUnderlineView()

        // Subscriptions
        (viewModel.getOrPut("Increase access account nickname") {
            // Flowable.defer postpones reading viewModel.accountNickname until the stream is
            // subscribed. The result is cast without a type check, so the stored value must really
            // carry Either<UIError, String>.
            PublisherLiveData(Flowable.defer { viewModel.accountNickname })
        } as PublisherLiveData<Either<UIError, String>>).subscribe { either ->
            when (either) {
                is Either.Right -> {
                    // The nickname from Right is formatted into the body text resource; a Left
                    // goes to the generic error handler instead.
                    bodyText1.text = getString(R.string.increase_access_text1, either.b)
                }
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        (viewModel.getOrPut("Increase access type selected") {
            PublisherLiveData(Flowable.defer { viewModel.inputTypeSelected })
        } as PublisherLiveData<Either<UIError, IncreaseAccessInputType>>).subscribe { either ->
            when (either) {
                is Either.Right -> {
                    // Each button is checked only when the emitted type equals its own, so the
                    // pair stays mutually exclusive without relying on a RadioGroup.
                    ssnRadioButton.isChecked = either.b == IncreaseAccessInputType.SSN_FEIN
                    activationRadioButton.isChecked = either.b == IncreaseAccessInputType.ACTIVATION_CODE
                }
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        with(viewModel.navigator) {

            live { callSupportNumberDialog }
                .subscribe { either ->
                    when (either) {
                        is Either.Right -> {
                            CallSupportDialogFragment(WecPhoneNumber.TECHNICAL_SUPPORT).show(parentFragmentManager, null)
                        }
                        is Either.Left -> onErrorSubmitted(either.a)
                    }
                }

            // Errors on this stream go through handleUiError rather than onErrorSubmitted, so a
            // failed submit can be shown on the form itself.
            live { showIncreaseAccessConfirmationScreen }
                .subscribe { either ->
                    when (either) {
                        is Either.Right -> either.b
                        is Either.Left -> handleUiError(either.a)
                    }
                }
        }
    }

    /**
     * Hiding the keyboard and clearing errors here means a form left mid-error shows no stale
     * highlight when it is resumed.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
        clearErrorMessages()
    }

    private fun handleUiError(uiError: UIError) {
        if (uiError is UIFormValidationError<*>) {
            // Only the first validation message is shown. Any target other than SSN_FEIN activates
            // the activation-code underline. For example, with messages for SSN then activation
            // code, only the SSN line lights up.
            uiError.messages.firstOrNull()?.let { validationError ->
                when (validationError.targetField) {
                    IncreaseAccessInputType.SSN_FEIN -> ssnLine.isActivated = true
                    else -> activationLine.isActivated = true
                }
                errorMessage.text = getString(validationError.message)
                errorMessage.visibility = View.VISIBLE
            }
        } else {
            // Any error that is not a form validation error falls through to the base class's
            // generic handling.
            onErrorSubmitted(uiError)
        }
    }

    private fun clearErrorMessages() {
        ssnLine.isActivated = false
        activationLine.isActivated = false
        errorMessage.visibility = View.GONE
    }

    private fun onPrimaryButtonClick() = throttle {
        // Clearing first removes the previous attempt's highlight before the new result arrives.
        clearErrorMessages()
        // Both fields are read and sent whichever type is selected, leaving the view model to
        // decide which value matters.
        val ssn = ssnValue.inputValue.toString()
        val activationCodeValue = activationValue.inputValue.toString()
        viewModel.onIncreaseAccessClick(ssn, activationCodeValue)
    }

    private fun onCallForSupportClick() = throttle {
        viewModel.callForSupport()
    }

    private fun onSsnSelected() = throttle {
        viewModel.onInputTypeSelected(IncreaseAccessInputType.SSN_FEIN)
    }

    private fun onActivationCodeSelected() = throttle {
        viewModel.onInputTypeSelected(IncreaseAccessInputType.ACTIVATION_CODE)
    }
}
