/*
 * Shows the account set-up form in one of two modes, with or without an account number, and passes
 * the user's input and taps to AccountSetupViewModel. Each mode is a decorator that owns its own
 * fields; the view model's uiMode stream picks which one is shown. Every other method finds the
 * active decorator through getVisibleDecorator. Field values are copied into the view model before
 * submitting and before each info tap, and screenInfo writes values back into the visible fields.
 * Validation failures arrive on the navigator's nextClicked stream and are shown field by field,
 * and the toolbar and cancel button depend on whether the screen was opened from add account.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.databinding.FragmentAccountSetupBinding
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.setStatusBarStyle
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.utils.fieldhelpers.AccountFieldHelper
import com.solretia.weenergies.utils.fieldhelpers.LastFourFieldHelper
import com.solretia.weenergies.utils.fieldhelpers.NameFieldHelper
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.CallSupportDialogFragment
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.multiton

// Makes accessibility traversal visit secondView after firstView.
fun setTransversalAfter(
    firstView: View,
    secondView: View
) {
    // Each time the node info is built, the delegate sets the traversal order and then lets the
    // default handling fill in the rest.
    val delegate = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            info.setTraversalAfter(firstView)
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }
    ViewCompat.setAccessibilityDelegate(secondView, delegate)
}

class AccountSetupFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_account_setup
    override val binding: FragmentAccountSetupBinding by viewBinding(FragmentAccountSetupBinding::bind)
    override val viewModel: AccountSetupViewModel by instance()

    lateinit var addAccountToolbar: Toolbar
    lateinit var onBoardingToolbar: Toolbar

    lateinit var nameError: TextView
    lateinit var accountError: TextView
    lateinit var taxIdError: TextView
    lateinit var accountNumberSwitcher: TextView
    lateinit var cancelButton: Button
    lateinit var mainDescription: TextView
    private lateinit var setupSupport: Button
    lateinit var primaryCta: Button
    /**
     * Both decorators live as long as the fragment; they are bound in onViewCreated and unbound in
     * onDestroyView, following the view.
     */
    private val withAccountNumber = WithAccountNumber(this)
    private val withoutAccountNumber = WithoutAccountNumber(this)

    /**
     * multiton gives one helper per ConstraintLayout argument. Each helper's info tap goes to this
     * fragment's handler, which saves the typed values first.
     */
    override fun Kodein.Builder.configureKodein() {
        bind<NameFieldHelper>() with multiton { view: ConstraintLayout ->
            NameFieldHelper({ view }) { onAccountNameInfoClick() }
        }
        bind<AccountFieldHelper>() with multiton { view: ConstraintLayout ->
            AccountFieldHelper({ view }) { onAccountNumberInfoClick() }
        }
        bind<LastFourFieldHelper>() with multiton { view: ConstraintLayout ->
            LastFourFieldHelper({ view }) { onLast4InfoClick() }
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        addAccountToolbar = binding.addAccountToolbar
        onBoardingToolbar = binding.onboardingToolbar
        nameError = binding.nameError
        accountError = binding.accountError
        taxIdError = binding.lastFourError
        accountNumberSwitcher = binding.accountNumberSwitcher
        cancelButton = binding.toolbarCancel
        mainDescription = binding.fragmentMainDescriptionSetup
        setupSupport = binding.setupSupport
        primaryCta = binding.primaryCta

        accountNumberSwitcher.setOnClickListener { switchFields() }
        setupSupport.setOnClickListener { onClickSupport() }
        cancelButton.setOnClickListener { cancel() }
        primaryCta.setOnClickListener { onNextClick() }

        addAccountToolbar.adaptTopViewToEdgeToEdge()
        onBoardingToolbar.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is set up and the decorators bound before any subscription, since the mode
        // and screen-info handlers write into decorator fields.
        configureToolbar()
        withAccountNumber.bind()
        withoutAccountNumber.bind()

        with(viewModel) {
            // The LiveData is obtained through getOrPut under a fixed key, and Flowable.defer
            // postpones reading uiMode until subscription. The cast is unchecked, so the stored
            // value must really have this type.
            val uiModeData = getOrPut("UI mode") {
                PublisherLiveData(Flowable.defer { uiMode })
            } as PublisherLiveData<Either<UIError, UiMode>>

            uiModeData.subscribe { handleModeSwitch(it) }

            val screenInfoData = getOrPut("Screen info") {
                PublisherLiveData(Flowable.defer { screenInfo })
            } as PublisherLiveData<Either<UIError, Triple<String, String, String>>>

            screenInfoData.subscribe { showScreenInfo(it) }

            val descriptionSetup = getOrPut("Description setup message") {
                SingleLiveData(Single.defer { descriptionSetupMessage })
            } as SingleLiveData<Either<UIError, StringResource>>

            descriptionSetup.subscribe {
                when (it) {
                    is Either.Right -> mainDescription.text = getString(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            with(navigator) {
                // A successful next click carries a String that clearErrors ignores; a failure
                // carries the validation errors to display.
                live { nextClicked }.subscribe {
                    when (it) {
                        is Either.Right -> clearErrors(it.b)
                        is Either.Left -> handleErrors(it.a)
                    }
                }

                live { showSupportNumber }.subscribe {
                    when (it) {
                        is Either.Right -> CallSupportDialogFragment(it.b)
                            .show(parentFragmentManager, null)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard and unbinds both decorators before super tears the view down.
        hideKeyboard()
        withAccountNumber.unbind()
        withoutAccountNumber.unbind()
        super.onDestroyView()
    }

    private fun configureToolbar() {
        val toolbar: Toolbar

        // From add account, the screen uses the primary status-bar style, its own toolbar and a
        // visible cancel button. Otherwise it uses the onboarding toolbar and the light style,
        // with no cancel button.
        if (viewModel.showFromAddAccount) {
            setStatusBarStyle(StatusBarStyle.PRIMARY)
            onBoardingToolbar.visibility = View.GONE
            addAccountToolbar.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            toolbar = addAccountToolbar
        } else {
            setStatusBarStyle(StatusBarStyle.LIGHT)
            addAccountToolbar.visibility = View.GONE
            onBoardingToolbar.visibility = View.VISIBLE
            cancelButton.visibility = View.GONE
            toolbar = onBoardingToolbar
        }

        // Whichever toolbar is visible gets the navigation handler.
        toolbar.setNavigationOnClickListener { onToolbarNavigationClick() }
    }

    private fun switchFields() {
        viewModel.switchMode()
    }

    private fun onClickSupport() {
        throttle {
            viewModel.onSupportClick()
        }
    }

    private fun cancel() {
        hideKeyboard()
        throttle {
            viewModel.cancel()
        }
    }

    private fun onNextClick() {
        throttle {
            hideKeyboard()
            // When neither decorator is visible, only the keyboard is hidden. Otherwise the
            // visible fields are saved before submitProfile, so the submission sees the latest
            // values.
            getVisibleDecorator()?.let {
                viewModel.saveScreenInformation(
                    nameValue = it.name,
                    accountNumber = it.account,
                    lastFour = it.taxId,
                )
                viewModel.submitProfile()
            }

        }
    }

    private fun handleModeSwitch(mode: Either<UIError, UiMode>) {
        when (mode) {
            is Either.Right -> {
                val uiMode = mode.b
                // Old errors are cleared on every mode change, so messages from one layout never
                // appear under the other.
                clearErrors()
                when (uiMode) {
                    is UiWithAccountNumber -> {
                        // The inactive decorator gets null and the active one gets the mode; the
                        // switcher label is then taken from that mode.
                        withoutAccountNumber.show(null)
                        withAccountNumber.show(uiMode)
                    }
                    is UiWithoutAccountNumber -> {
                        withAccountNumber.show(null)
                        withoutAccountNumber.show(uiMode)
                    }
                }
                accountNumberSwitcher.text = getString(uiMode.switchText)
            }
            is Either.Left -> onErrorSubmitted(mode.a)
        }
    }

    private fun showScreenInfo(it: Either<UIError, Triple<String, String, String>>) {
        when (it) {
            is Either.Right -> {
                // The triple maps in order to the name, account and tax-id fields. If no decorator
                // is visible, the values are dropped.
                getVisibleDecorator()?.also { decorator ->
                    decorator.name = it.b.first
                    decorator.account = it.b.second
                    decorator.taxId = it.b.third
                }
            }
            is Either.Left ->
                onErrorSubmitted(it.a)
        }
    }

    private fun onAccountNameInfoClick() {
        // Saves first, so the view model holds the typed values before it handles the info tap.
        saveScreenInformation()
        viewModel.onAccountNameInfoClick()
    }

    private fun onAccountNumberInfoClick() {
        saveScreenInformation()
        viewModel.onAccountNumberInfoClick()
    }

    private fun onLast4InfoClick() {
        saveScreenInformation()
        viewModel.onLast4InfoClick()
    }

    private fun saveScreenInformation() {
        getVisibleDecorator()?.let {
            viewModel.saveScreenInformation(it.name, it.account, it.taxId)
        }
    }

    // The parameter only lets this serve as the success handler of the next-click stream; its value is not used.
    private fun clearErrors(ignored: String = "") {
        // Resets both the shared error texts and the visible decorator's error flags.
        nameError.visibility = View.GONE
        accountError.visibility = View.GONE
        taxIdError.visibility = View.GONE

        getVisibleDecorator()?.also {
            it.nameError = false
            it.accountError = false
            it.taxIdError = false
        }
    }

    private fun handleErrors(error: UIError) {
        // Returns before clearErrors, so with no visible decorator the old errors are not even
        // cleared.
        val decorator = getVisibleDecorator() ?: return

        clearErrors()

        // A single clear comes before all messages, so errors from an earlier attempt do not sit
        // next to the new ones.
        handleFormValidationError<Int>(error) {
            messages.forEach { handleError(it, decorator) }
        }
    }

    private fun handleError(
        message: UIFormValidationError.BaseMessage<Int>,
        accountInfoDecorator: AccountInfoDecorator
    ) {
        // The message's target view id picks both the error text and the matching decorator flag.
        // Only the name, last-four and account ids are handled; any other id is ignored.
        when (message.targetField) {
            R.id.name_error -> {
                nameError.run {
                    visibility = View.VISIBLE
                    text = getString(message.message)
                    accountInfoDecorator.nameError = true
                }
            }
            R.id.last_four_error -> {
                taxIdError.run {
                    visibility = View.VISIBLE
                    text = getString(message.message)
                    accountInfoDecorator.taxIdError = true
                }
            }
            R.id.account_error -> {
                accountError.run {
                    visibility = View.VISIBLE
                    text = getString(message.message)
                    accountInfoDecorator.accountError = true
                }
            }
        }
    }

    /**
     * withAccountNumber wins if both report visible; the result is null when neither does.
     */
    private fun getVisibleDecorator(): AccountInfoDecorator? =
        listOf(withAccountNumber, withoutAccountNumber).firstOrNull { it.isVisible }
}
