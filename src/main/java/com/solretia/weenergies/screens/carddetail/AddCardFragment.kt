/*
 * Runs the add-card form: it binds the layout's views, forwards each field edit and button tap to
 * AddCardViewModel, and shows what the view model sends back. The zip code and cardholder name
 * fields, and the card number, expiry and CVC parts of the Stripe CardInputWidget, report each
 * change as it is typed, while the add button sends the card and the three text fields together.
 * The view model answers through a header-message stream and navigator streams. A Right on leaving
 * exits through the shared PaymentMethodsViewModel, and a Left form-validation error turns on the
 * matching inline error and underline. The lateinit view fields must be set in setViewBindings
 * before onViewCreated attaches its listeners.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import arrow.core.Either
import com.stripe.android.view.CardInputWidget
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.databinding.FragmentAddCardBinding
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.solretia.weenergies.utils.NicknameFormatter
import com.solretia.weenergies.utils.PaymentMethodNameFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.showKeyboard
import io.reactivex.Flowable
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class AddCardFragment : BaseMvvmFragment() {

    /**
     * Each of the view model's two constructor arguments is resolved by Kodein, and the viewModel
     * property below reads this binding.
     */
    override fun Kodein.Builder.configureKodein() {
        bindViewModel { AddCardViewModel(instance(), instance()) }
    }

    /**
     * Receives exitFlow with the Right value when the view model signals leaving the add-card
     * process.
     */
    private val coordinatorViewModel: PaymentMethodsViewModel by instance()

    override val viewModel: AddCardViewModel by instance()
    override val layoutResourceId: Int
        get() = R.layout.fragment_add_card
    /**
     * Bound from requireView, so it can be used only while the fragment's view exists.
     */
    override val binding: FragmentAddCardBinding by FragmentViewBindingProperty { FragmentAddCardBinding.bind(it.requireView()) }

    /**
     * Set in setViewBindings; reading any of these fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerMessage: TextView
    lateinit var cardWidget: CardInputWidget
    lateinit var zipCodeInput: EditText
    lateinit var cardholderNameInput: EditText
    lateinit var cardNicknameInput: EditText
    lateinit var cardNumberInlineError: TextView
    lateinit var cardInputLine: View
    lateinit var zipCodeInlineError: TextView
    lateinit var zipCodeLine: View
    lateinit var cardHolderNameInlineError: TextView
    lateinit var cardHolderNameLine: View

    lateinit var cancelButton: View
    lateinit var nicknameTooltipButton: View
    lateinit var addCardButton: View
    lateinit var zipCodeLabel: View
    lateinit var cardholderNameLabel: View
    lateinit var nicknameLabel: View

    /**
     * Reaches into the Stripe widget's own layout by the id et_cvc_number to get its CVC field.
     */
    private fun getCvcNumber(cardInputWidget: CardInputWidget): TextView =
        cardInputWidget.findViewById(R.id.et_cvc_number)

    /**
     * The parent's bindings run first, then every view is copied out of the binding before any
     * listener that reads those views is attached.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        headerMessage = binding.headerMessage
        cardWidget = binding.cardInputWidget
        zipCodeInput = binding.zipCodeInput
        cardholderNameInput = binding.cardholderNameInput
        cardNicknameInput = binding.nicknameInput
        cardNumberInlineError = binding.invalidCardInlineError
        cardInputLine = binding.cardInputLine
        zipCodeInlineError = binding.invalidZipCodeInlineError
        zipCodeLine = binding.zipCodeLine
        cardHolderNameInlineError = binding.invalidNameInlineError
        cardHolderNameLine = binding.cardholderNameLine

        cancelButton = binding.cancelButton
        nicknameTooltipButton = binding.nicknameTooltipButton
        addCardButton = binding.addCardButton
        zipCodeLabel = binding.zipCodeLabel
        cardholderNameLabel = binding.cardholderNameLabel
        nicknameLabel = binding.nicknameLabel

        cancelButton.setOnClickListener { onCancelClick() }
        nicknameTooltipButton.setOnClickListener { onNicknameTooltipClicked() }
        addCardButton.setOnClickListener { onAddCardClick() }
        zipCodeLabel.setOnClickListener { onZipCodeClick() }
        cardholderNameLabel.setOnClickListener { onCardHolderNameClick() }
        nicknameLabel.setOnClickListener { onNickNameClick() }
        // afterTextChanged runs after each edit, so the view model sees every intermediate value,
        // not just the final one.
        zipCodeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) =
                onZipCodeChanged(p0.toString())

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }
        })
        cardholderNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) =
                onCardholderNameChanged(p0.toString())

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }
        })
        // Requires the base class to provide a toolbar by now; the !! throws a
        // NullPointerException otherwise.
        toolbar!!.adaptTopViewToEdgeToEdge()
        addCardButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setCardListeners()

        // The lambda wraps headerMessageText in Flowable.defer, so the view model's stream is read
        // only when something subscribes. The unchecked cast means the value stored under this key
        // must be this exact type.
        @Suppress("UNCHECKED_CAST")
        (viewModel.getOrPut("header message") {
            PublisherLiveData(Flowable.defer { viewModel.headerMessageText })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe {
            when (it) {
                is Either.Right -> headerMessage.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        viewModel.navigator.apply {
            // A Left here goes to handleUiError rather than onErrorSubmitted, so validation
            // failures from addCard appear inline beside the fields.
            live { leaveAddCardProcess }.subscribe {
                when (it) {
                    is Either.Right -> coordinatorViewModel.exitFlow(it.b)
                    is Either.Left -> handleUiError(it.a)
                }
            }
            // Right opens the tooltip screen with fixed toolbar title, title and message
            // resources; Left is handled as a general error.
            live { launchNicknameTooltipActivity }.subscribe {
                when (it) {
                    is Either.Right -> TooltipActivity.start(
                        requireContext(),
                        StringResource(R.string.nickname_tooltip_toolbar_title),
                        StringResource(R.string.nickname_tooltip_title),
                        StringResource(R.string.nickname_tooltip_message)
                    )
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    /**
     * All three inline errors and underlines are cleared first, so errors from an earlier attempt
     * don't stay on screen. Then only the fields named in the error are marked. For example, a
     * validation error whose only message targets invalid_zip_code_inline_error leaves just the
     * zip code error visible with its line activated. Target ids outside these three are ignored.
     * Any other UIError still clears the form before going to onErrorSubmitted.
     */
    private fun handleUiError(error: UIError) {
        cardNumberInlineError.visibility = View.GONE
        zipCodeInlineError.visibility = View.GONE
        cardHolderNameInlineError.visibility = View.GONE
        cardInputLine.isActivated = false
        zipCodeLine.isActivated = false
        cardHolderNameLine.isActivated = false

        when (error) {
            is UIFormValidationError<*> -> {
                error.messages.forEach { errorData ->
                    when (errorData.targetField) {
                        R.id.invalid_card_inline_error -> {
                            cardNumberInlineError.visibility = View.VISIBLE
                            cardInputLine.isActivated = true
                        }
                        R.id.invalid_zip_code_inline_error -> {
                            zipCodeInlineError.visibility = View.VISIBLE
                            zipCodeLine.isActivated = true
                        }
                        R.id.invalid_name_inline_error -> {
                            cardHolderNameInlineError.visibility = View.VISIBLE
                            cardHolderNameLine.isActivated = true
                        }
                    }
                }
            }
            else -> onErrorSubmitted(error)
        }
    }

    /**
     * Hides the soft keyboard whenever the fragment is paused, for example when the tooltip
     * activity opens.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().hideKeyboard()
    }

    /**
     * Like the other two button handlers, this runs its view-model call through the base class's
     * throttle.
     */
    private fun onCancelClick() {
        throttle {
            viewModel.onCancelClick()
        }
    }

    private fun onNicknameTooltipClicked() {
        throttle {
            viewModel.onNicknameTooltipIconClick()
        }
    }

    /**
     * The widget's card value may be null while the input is incomplete, so addCard receives it as
     * it is, together with the raw text of the three fields.
     */
    private fun onAddCardClick() = throttle {
        viewModel.addCard(
            cardWidget.card,
            zipCodeInput.text.toString(),
            cardholderNameInput.text.toString(),
            cardNicknameInput.text.toString()
        )
    }

    /**
     * Tapping a label focuses its input and opens the keyboard, giving the label a larger tap
     * target.
     */
    private fun onZipCodeClick() {
        requireActivity().showKeyboard(zipCodeInput)
    }

    private fun onCardHolderNameClick() {
        requireActivity().showKeyboard(cardholderNameInput)
    }

    private fun onNickNameClick() {
        requireActivity().showKeyboard(cardNicknameInput)
    }

    /**
     * The CharSequence is turned into a String before it reaches the view model.
     */
    protected fun onZipCodeChanged(text: CharSequence) {
        viewModel.zipCodeChanged(text.toString())
    }

    protected fun onCardholderNameChanged(text: CharSequence) {
        viewModel.cardHolderNameChanged(text.toString())
    }

    /**
     * The nickname and cardholder name fields get input filters from the two formatters. A single
     * watcher is then shared by the card number, expiry and CVC parts of the widget.
     */
    private fun setCardListeners() {
        cardNicknameInput.addFilteringListener(NicknameFormatter)
        cardholderNameInput.addFilteringListener(PaymentMethodNameFormatter)
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke in any of the three card parts sends the whole card value again,
                // not just the part that changed.
                viewModel.cardInputChanged(cardWidget.card)
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        }
        cardWidget.setCvcNumberTextWatcher(watcher)
        cardWidget.setCardNumberTextWatcher(watcher)
        cardWidget.setExpiryDateTextWatcher(watcher)
        // Called last so the CVC field's keyboard action is changed only after the watchers are
        // attached.
        setCvcNextField(cardWidget)
    }

    // Lets the keyboard move on to the next field from the CVC input
    fun setCvcNextField(cardInputWidget: CardInputWidget) {
        getCvcNumber(cardInputWidget).apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
        }
    }
}
