/*
 * Shows one step of a start-service flow, the contact information, as read-only fields filled from
 * StartServiceViewModel, plus two address fields and a primary button whose taps go back to the
 * view model. setViewBindings copies views out of the generated binding into lateinit fields and
 * attaches the click handlers. onViewCreated then marks the progress bar, styles and labels the
 * fields, and subscribes to the view model's streams. Every input's text comes from those
 * subscriptions, so the fragment keeps no form state of its own. The lateinit fields must be
 * assigned before onViewCreated reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentStartServiceContactInformationBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

class StartServiceContactInfoFragment : BaseMvvmFragment() {
    private lateinit var toolbarCancel: View
    /**
     * Parent layout of the progress bar views; updateProgressBar clones its constraints and writes
     * changed horizontal weights back into it.
     */
    private lateinit var progress: ConstraintLayout
    private lateinit var progressBar1: View
    private lateinit var progressText1: View
    private lateinit var progressBar2: View
    private lateinit var progressText2: View
    private lateinit var progressBar3: View
    private lateinit var progressText3: TextView
    private lateinit var progressBar4: View
    private lateinit var progressText4: TextView
    private lateinit var nameOrLegalNameTitle: TextView
    private lateinit var nameOrLegalNameText: EditText
    /**
     * Root of the whole primary-contact field, hidden or shown as one unit by the
     * residentialRadioSelected subscription.
     */
    private lateinit var primaryBusinessContactBox: View
    private lateinit var primaryBusinessContactLabel: TextView
    private lateinit var primaryBusinessContactText: EditText
    private lateinit var emailLabel: TextView
    private lateinit var emailText: EditText
    private lateinit var phoneNumberLabel: TextView
    private lateinit var phoneNumberText: EditText
    private lateinit var socialSecurityOrTaxIdTitle: TextView
    private lateinit var socialSecurityOrTaxIdText: EditText
    private lateinit var currentAddressLabel: TextView
    private lateinit var currentAddressEditText: EditText
    private lateinit var mailingAddressLabel: TextView
    private lateinit var mailingAddressText: EditText
    private lateinit var primaryCta: Button
    /**
     * Resolved through Kodein's instance() delegate rather than constructed in this class.
     */
    public override val viewModel by instance<StartServiceViewModel>()
    override val layoutResourceId = R.layout.fragment_start_service_contact_information
    override val binding by viewBinding(FragmentStartServiceContactInformationBinding::bind)

    /**
     * Calls super first, then caches views from the binding, including those inside the included
     * progress bar and field layouts, and wires the clicks; it has to have run before
     * onViewCreated touches any lateinit field.
     */
    override fun setViewBindings() {
        super.setViewBindings()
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
        nameOrLegalNameTitle = binding.nameOrLegalBusiness.fieldTitle
        nameOrLegalNameText = binding.nameOrLegalBusiness.fieldInput
        primaryBusinessContactBox = binding.primaryBusinessContactName.root
        primaryBusinessContactLabel = binding.primaryBusinessContactName.fieldTitle
        primaryBusinessContactText = binding.primaryBusinessContactName.fieldInput
        emailLabel = binding.email.fieldTitle
        emailText = binding.email.fieldInput
        phoneNumberLabel = binding.phoneNumber.fieldTitle
        phoneNumberText = binding.phoneNumber.fieldInput
        socialSecurityOrTaxIdTitle = binding.socialSecurityOrTaxId.fieldTitle
        socialSecurityOrTaxIdText = binding.socialSecurityOrTaxId.fieldInput
        currentAddressLabel = binding.currentAddress.fieldTitle
        currentAddressEditText = binding.currentAddress.fieldInput
        mailingAddressLabel = binding.mailingAddress.fieldTitle
        mailingAddressText = binding.mailingAddress.fieldInput
        primaryCta = binding.primaryCta
        // Cancel passes the screen name "contact info" to the view model and, unlike the three
        // handlers below, is not wrapped in throttle.
        toolbarCancel.setOnClickListener {
            viewModel.onCancelStartServiceClick("contact info")
        }
        // The address fields do no editing of their own; a tap is only forwarded to the view model
        // inside throttle.
        currentAddressEditText.setOnClickListener {
            throttle {
                viewModel.onCurrentAddressInputClick()
            }
        }
        mailingAddressText.setOnClickListener {
            throttle {
                viewModel.onMailingAddressInputClick()
            }
        }
        // The primary button only forwards its tap to onMovingToSalvationArmyNextClick.
        primaryCta.setOnClickListener {
            throttle {
                viewModel.onMovingToSalvationArmyNextClick()
            }
        }
        // Adjusts the top toolbar and the bottom button for edge-to-edge display; toolbar is
        // nullable, so the ?. call skips it when it is null.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    /**
     * Runs super.onViewCreated before any of its own steps, then sets the progress bar, makes
     * every input non-editable, sets labels and finally subscribes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar state is set once here, before any subscription delivers data.
        updateProgressBar()
        // Clickable and focusable are turned off on every input, so each one acts as a display:
        // without focus no cursor or soft keyboard appears and nothing can be typed.
        primaryBusinessContactText.isClickable = false
        primaryBusinessContactText.isFocusable = false
        nameOrLegalNameText.isClickable = false
        nameOrLegalNameText.isFocusable = false
        emailLabel.text = getString(R.string.stop_service_requester_info_email)
        emailText.isClickable = false
        emailText.isFocusable = false
        phoneNumberLabel.text = getString(R.string.stop_service_requester_info_phone_number)
        phoneNumberText.isClickable = false
        phoneNumberText.isFocusable = false
        primaryBusinessContactLabel.text =
            getString(R.string.start_service_contact_info_primary_business_contact)
        socialSecurityOrTaxIdText.isClickable = false
        socialSecurityOrTaxIdText.isFocusable = false
        currentAddressLabel.text = getString(R.string.start_service_current_address_title)
        // Both address fields get the same styling and hint, so the hint shows in the same blue as
        // the text while the stream has supplied no address.
        with(currentAddressEditText) {
            setTextColor(Color.BLUE)
            setHintTextColor(Color.BLUE)
            hint = getString(R.string.move_service_location_moving_to_label)
            isClickable = false
            isFocusable = false
            // setSingleLine(false) lets a long address wrap onto several lines instead of
            // scrolling sideways.
            setSingleLine(false)
            // IME_FLAG_NO_ENTER_ACTION stops the keyboard from turning the enter key into an
            // action button for this multi-line field.
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }
        mailingAddressLabel.text = getString(R.string.stop_service_mailing_address)
        with(mailingAddressText) {
            setTextColor(Color.BLUE)
            setHintTextColor(Color.BLUE)
            hint = getString(R.string.move_service_location_moving_to_label)
            isClickable = false
            isFocusable = false
            setSingleLine(false)
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }
        // Each key caches the StartServiceViewModel stream named beside it. Every subscription
        // sends a Left to onErrorSubmitted and renders only a Right.
        viewModel.live<String>("Name or Legal Business Name") { nameOrLegalBusinessName }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { info ->
                    nameOrLegalNameText.setText(info.trim())
                }
            )
        }

        // When the stream emits true the primary-contact box is hidden and the first field is
        // titled as a name; false shows the box and titles the first field as a legal business
        // name. Example: an emission of false makes primaryBusinessContactBox visible.
        viewModel.live<Boolean>("Show Primary Contact Name") { residentialRadioSelected }.subscribe { errorOrShow ->
            errorOrShow.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { show ->
                    primaryBusinessContactBox.isVisible = !show
                    nameOrLegalNameTitle.text = if (show) {
                        getString(R.string.stop_service_requester_info_name)
                    } else {
                        getString(R.string.start_service_contact_info_legal_business_name)
                    }
                }
            )
        }

        // The primary-contact text is set even while its box is hidden, so a later false on the
        // stream above shows the latest value straight away.
        viewModel.live<String>("Mi or Primary contact name") { miOrPrimaryContactName }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { info ->
                    primaryBusinessContactText.setText(info)
                }
            )
        }

        viewModel.live<String>("Email") { email }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { info ->
                    emailText.setText(info)
                }
            )
        }

        viewModel.live<String>("Phone Number") { phoneNumber }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { info ->
                    phoneNumberText.setText(info)
                }
            )
        }

        // Only the title changes here, between the social security and tax id strings on each
        // emission; the value comes from the separate stream below.
        viewModel.live<Boolean>("Social Security or Tax Id Label") { isSocialSecurityOrTaxId }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { isSocial ->
                    if (isSocial) {
                        socialSecurityOrTaxIdTitle.text =
                            getString(R.string.start_service_contact_info_social_security)
                    } else {
                        socialSecurityOrTaxIdTitle.text =
                            getString(R.string.start_service_contact_info_tax_id)
                    }
                }
            )
        }

        // The fragment shows socialSecurityOrTaxIdWithHiddenNumbers as given and applies no
        // masking of its own.
        viewModel.live<String>("Social Security or Tax Id") { socialSecurityOrTaxIdWithHiddenNumbers }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { info ->
                    socialSecurityOrTaxIdText.setText(info)
                }
            )
        }

        // Both address streams carry a StringResource rather than a String, and getString resolves
        // it only when the value is rendered into the field.
        viewModel.live<StringResource>("Current Address") { displayCurrentAddress }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { info ->
                    currentAddressEditText.setText(getString(info))
                }
            )
        }

        viewModel.live<StringResource>("Mailing Address") { displayMailingAddress }.subscribe { errorOrInfo ->
            errorOrInfo.fold(
                ifLeft = { error ->
                    onErrorSubmitted(error)
                },
                ifRight = { info ->
                    mailingAddressText.setText(getString(info))
                }
            )
        }
    }

    /**
     * Activates bars one to three, hides the labels of steps one and two, shows step three's
     * label, and reweights the bars; progressBar4 and progressText4 are left as the layout set
     * them.
     */
    private fun updateProgressBar() {
        progressBar1.isActivated = true
        progressText1.isVisible = false
        progressBar2.isActivated = true
        progressText2.isVisible = false
        progressBar3.isActivated = true
        progressText3.isVisible = true
        // clone copies the parent's current constraints so only the three weights change, and
        // applyTo writes the result back. Relative to each other the weights are 1:1:3, so bar
        // three gets three times the share of bar one or two, while bar four keeps whatever weight
        // it already had.
        ConstraintSet().apply {
            clone(progress)
            // 1.toFloat() / 8 is float division giving 0.125, and 3.toFloat() / 8 below gives
            // 0.375; integer 1 / 8 would give 0.
            setHorizontalWeight(progressBar1.id, 1.toFloat() / 8)
            setHorizontalWeight(progressBar2.id, 1.toFloat() / 8)
            setHorizontalWeight(progressBar3.id, 3.toFloat() / 8)
            applyTo(progress)
        }
    }
}
