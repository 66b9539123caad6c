/*
 * Runs a screen for editing or deleting one contact method of the user profile, set up by a
 * subclass through string resources, an input type, a phone-number flag and its contactType.
 * Kodein builds an EditContactMethodViewModel from that type and the contact id in the fragment
 * arguments. The fragment shows the current value the view model emits, sends the edited text on
 * save, and asks for confirmation before delete. The view model's navigator then either reports an
 * error, inline for form validation and through onErrorSubmitted otherwise, or refreshes the
 * shared EditProfileViewModel and goes back.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.UIFormValidationError
import com.solretia.weenergies.base.getAsStringResource
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentEditProfileContactMethodBinding
import com.solretia.weenergies.uimodels.ContactType
import com.solretia.weenergies.utils.PhoneNumberFormatter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.hideKeyboard
import com.solretia.weenergies.utils.showKeyboard
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.SquareCardView

import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

abstract class EditContactMethodFragment(
        @StringRes private val titleRes: Int,
        @StringRes private val inputLabelRes: Int,
        @StringRes private val deleteLabelRes: Int,
        @StringRes private val confirmDeletionDialogTitleRes: Int,
        @StringRes private val confirmDeletionDialogBodyRes: Int,
        private val inputTypeId: Int,
        private val applyPhoneNumberFilter: Boolean,
) : BaseMvvmFragment(), KodeinAware {

    override val layoutResourceId = R.layout.fragment_edit_profile_contact_method

    override val binding by viewBinding(FragmentEditProfileContactMethodBinding::bind)

    /**
     * This view model is shared with the edit profile screen through Kodein and is refreshed here
     * on a successful exit, so that screen shows the new data.
     */
    protected val editProfileViewModel: EditProfileViewModel by instance()

    override val viewModel: EditContactMethodViewModel by instance()

    abstract val contactType: ContactType

    private lateinit var editCard: SquareCardView
    private lateinit var deleteCard: TextView
    private lateinit var invalidContactInfoInlineError: TextView
    private lateinit var inlineErrorLine: View
    private lateinit var toolbarSave: Button

    /**
     * Missing arguments and a missing "id" key both give 0, since Bundle.getInt defaults to 0.
     * Being lazy, the value is first read when the view model binding runs.
     */
    val contactId: Int by lazy {
        arguments?.getInt("id") ?: 0
    }

    override fun setViewBindings() {
        super.setViewBindings()

        with(binding) {
            editCard = editProfileEditContactCard
            deleteCard = editProfileDeleteContactCard
            this@EditContactMethodFragment.invalidContactInfoInlineError = invalidContactInfoInlineError
            inlineErrorLine = errorLine
            this@EditContactMethodFragment.toolbarSave = toolbarSave

            this@EditContactMethodFragment.toolbarSave.setOnClickListener { onSaveClick() }
            deleteCard.setOnClickListener { onDeleteContactClick() }

            this@EditContactMethodFragment.toolbar?.adaptTopViewToEdgeToEdge()
        }
    }

    /**
     * The binding uses contactType from the subclass and contactId from the arguments, so both
     * must be ready when viewModel is first resolved.
     */
    override fun Kodein.Builder.configureKodein() {
        bindViewModel<EditContactMethodViewModel> {
            EditContactMethodViewModel(
                    contactId,
                    contactType,
                    instance(),
                    instance(),
                    instance()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.setTitle(titleRes)
        editCard.showKeyboard()

        editCard.setCardTitle(getString(inputLabelRes))
        editCard.setInputType(inputTypeId)
        deleteCard.setText(deleteLabelRes)

        // Phone variants also format the text as it is typed and cap its length at 12.
        if (applyPhoneNumberFilter) {
            editCard.applyEditTextFormatter(PhoneNumberFormatter)
            editCard.applyEditTextLengthLimit(12)
        }

        // An error from the item name stream goes to onErrorSubmitted, and a value is shown as the
        // card's current text.
        viewModel.liveSingle("Item name") { itemName }.subscribe {
            it.fold<Unit>(
                    {
                        onErrorSubmitted(it)
                    },
                    {
                        editCard.setCardMessage(getString(it))
                    })
        }

        with(viewModel.navigator) {
            // Errors go to handleUiError. On success the profile is refreshed before the back
            // press, so the screen returned to reloads with the change.
            live { exitScreen }.subscribe {
                it.fold<Unit>(
                        {
                            this@EditContactMethodFragment.handleUiError(it)
                        },
                        {
                            editProfileViewModel.refresh()
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                )
            }
            live { updateContactMethod }.subscribe { editProfileViewModel.onShowUpdateContactInfo() }
        }

    }

    /**
     * Hides the keyboard opened in onViewCreated whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun onSaveClick() {
        throttle {
            hideKeyboard()
            // A null card message saves nothing.
            editCard.cardMessage?.let {
                viewModel.saveContactMethod(it)
            }
        }
    }

    private fun onDeleteContactClick() {
        throttle {
            ConfirmationDialogFragment.newInstance(
                    requireContext(),
                    StringResource(confirmDeletionDialogTitleRes),
                    StringResource(confirmDeletionDialogBodyRes),
                    StringResource(R.string.general_ok),
                    StringResource(R.string.general_cancel)
            ).apply {
                // Only a confirmed answer deletes, and the subscription joins the fragment's
                // disposables so it is released along with them.
                this@EditContactMethodFragment.disposables += answer
                        .filter { it }
                        .subscribe {
                            this@EditContactMethodFragment.viewModel.delete()
                        }
            }.show(parentFragmentManager, null)
        }
    }

    /**
     * Form validation errors appear inline under the card and are announced for accessibility. Any
     * other error clears that inline message and falls back to onErrorSubmitted.
     */
    private fun handleUiError(uiError: UIError) {
        if (uiError is UIFormValidationError<*>) {
            val errorMessage = getString(uiError.getAsStringResource())
            invalidContactInfoInlineError.text = errorMessage
            invalidContactInfoInlineError.visibility = View.VISIBLE
            inlineErrorLine.visibility = View.VISIBLE

            invalidContactInfoInlineError.announceForAccessibility(errorMessage)
        } else {
            invalidContactInfoInlineError.visibility = View.GONE
            inlineErrorLine.visibility = View.GONE
            onErrorSubmitted(uiError)
        }
    }
}

private const val KEY_ID = "id"
