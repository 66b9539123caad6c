/*
 * Hosts a form screen for adding one contact detail, shaped by the subclass through its
 * constructor arguments: title, input label, optional notice, input type and contact type. The
 * view fields are filled in setViewBindings, and the view model is built with the contact type.
 * onViewCreated then sets up the input and subscribes to three navigator streams. Save and
 * toolbar-back both pass the current input text to the view model, which replies through
 * showExitWarning, exitScreen or addContactMethod. The answer from the confirm dialog is passed
 * back to the view model through handleConfirmExit.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.asStringResource
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentEditProfileAddContactMethodBinding
import com.solretia.weenergies.uimodels.ContactType
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.showKeyboard
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.WecInputLayout
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * Only noticeTextRes has a default; when it is null the notice text is set to an empty string
 * rather than left as it is.
 */
abstract class AddContactMethodFragment(
    @StringRes private val titleRes: Int,
    @StringRes private val inputLabelRes: Int,
    @StringRes private val noticeTextRes: Int? = null,
    private val inputType: Int,
    private val contactType: ContactType
): BaseMvvmFragment(){

    lateinit var addContactMethodCard: WecInputLayout
    lateinit var noticeText: TextView
    private lateinit var toolbarSave: Button
    lateinit var invalidContactInfoError: TextView
    lateinit var invalidContactInfoErrorLine: View

    override val layoutResourceId = R.layout.fragment_edit_profile_add_contact_method

    override val binding: FragmentEditProfileAddContactMethodBinding by viewBinding(FragmentEditProfileAddContactMethodBinding::bind)
    override val viewModel: AddContactMethodViewModel by instance()
    private val editProfileViewModel: EditProfileViewModel by instance()

    /**
     * Assigns the lateinit view fields; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        addContactMethodCard = binding.addContactMethodCard
        noticeText = binding.noticeText
        invalidContactInfoError = binding.invalidContactInfoInlineError
        invalidContactInfoErrorLine = binding.errorLine
        toolbarSave = binding.toolbarSave
        toolbarSave.setOnClickListener { onSaveClick() }
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun Kodein.Builder.configureKodein() {
        // The view model gets this screen's contactType, and Kodein resolves its other two
        // dependencies.
        bindViewModel {
            AddContactMethodViewModel(contactType, instance(), instance())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        addContactMethodCard.showKeyboard()

        // Right means the view model wants the unsaved-changes dialog; Left carries an error that
        // goes straight to onErrorSubmitted, skipping the inline error view.
        viewModel.navigator.live { showExitWarning }
                .subscribe {
                    when (it) {
                        is Either.Right -> showConfirmExitDialog()
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }

        viewModel.navigator.live { exitScreen }
                .subscribe {
                    when (it) {
                        is Either.Right -> {
                            // The shared profile view model is refreshed before the screen is
                            // popped, so the screen behind it is already refreshing when it
                            // reappears.
                            editProfileViewModel.refresh()
                            // Going through the back dispatcher gives the same back handling as
                            // the system back button.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                        is Either.Left -> handleUiError(it.a)
                    }
                }

        viewModel.navigator.live { addContactMethod }
                .subscribe { editProfileViewModel.onShowAddContactInfo() }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Back does not leave directly; the typed text goes to the view model, which answers through
     * showExitWarning or exitScreen.
     */
    override fun onToolbarNavigationClick() {
        throttle {
            viewModel.onBackPressed(addContactMethodCard.inputValue.toString())
        }
    }

    private fun onSaveClick() {
        throttle {
            // The keyboard is hidden before submitting, so it is already closed when a result or
            // an inline error arrives.
            hideKeyboard()
            viewModel.onSaveNewInputClick(addContactMethodCard.inputValue.toString())
        }
    }

    private fun setUpView() {
        toolbar?.setTitle(titleRes)
        // For example, a null noticeTextRes gives "" instead of resolving a resource.
        noticeText.text = noticeTextRes?.let { getString(it) } ?: ""

        addContactMethodCard.hideUnderlineView()

        // Only PHONE gets the length cap and the formatting watcher; other contact types use just
        // the label and input type.
        if (contactType == ContactType.PHONE) {
            addContactMethodCard.setInputMaxLength(PHONE_NUMBER_LENGTH)
            addContactMethodCard.setFilteringTextWatcher(PhoneNumberFormatter)
        }

        addContactMethodCard.setLabelViewHint(inputLabelRes)
        addContactMethodCard.setInputType(inputType)
    }

    private fun showConfirmExitDialog() {
        val dialog = ConfirmationDialogFragment.newInstance(
            requireContext(),
            StringResource(R.string.account_preferences_save_confirm_title),
            StringResource(R.string.account_preferences_save_confirm_body),
            StringResource(R.string.account_preferences_save_confirm_positive),
            StringResource(R.string.account_preferences_save_confirm_negative)
        )

        // Adding the subscription to disposables ties it to the fragment's other subscriptions;
        // each answer goes to handleConfirmExit.
        disposables += dialog.answer.subscribe { answer -> viewModel.handleConfirmExit(answer) }
        dialog.show(parentFragmentManager, null)
    }

    private fun handleUiError(error: UIError) {
        // Validation errors are shown inline and announced to accessibility services; every other
        // UIError takes the generic path.
        if (error is UIFormValidationError<*>) {
            // Display error
            getString(error.asStringResource).let {
                invalidContactInfoError.text = it
                invalidContactInfoError.visibility = View.VISIBLE
                invalidContactInfoErrorLine.visibility = View.VISIBLE
                invalidContactInfoError.announceForAccessibility(it)
            }
        } else {
            // Hide custom error view if it's showing
            invalidContactInfoError.visibility = View.GONE
            invalidContactInfoErrorLine.visibility = View.GONE
            onErrorSubmitted(error)
        }
    }
}
