/*
 * Shows a saved payment card read-only and lets the user delete it. setViewBindings wires the
 * binding's views into lateinit fields and hooks the delete button to the view model. onStart
 * subscribes to two view-model streams: one fills the card number, brand icon, expiry, zip code
 * and holder name, and the other fills the nickname and shows or hides its row. A Left value on
 * either stream is passed to onErrorSubmitted instead of touching the views.
 */
package com.solretia.weenergies.screens.carddetail.delete

import android.view.View
import android.widget.TextView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentDeleteCardBinding
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString

import org.kodein.di.generic.instance

class DeleteCardFragment :
        BaseDeletePaymentMethodFragment<DeleteCardViewModel, DeleteCardViewModel.Navigator>() {

    /**
     * Resolved from the Kodein container through the instance delegate.
     */
    override val viewModel by instance<DeleteCardViewModel>()
    override val layoutResourceId = R.layout.fragment_delete_card

    /**
     * The generated binding is built from the fragment's view by FragmentDeleteCardBinding::bind.
     */
    override val binding by viewBinding(FragmentDeleteCardBinding::bind)

    // region ===================== Views =============================================================
    override fun setViewBindings() {
        super.setViewBindings()

        cardNumberInput = binding.cardNumberInput
        cardNumberLabel = binding.cardNumberLabel
        expirationInput = binding.expirationInput
        zipCodeInput = binding.zipCodeInput
        cardholderNameInput = binding.cardholderNameInput
        cardNicknameInput = binding.nicknameInput
        nicknameLabel = binding.nicknameLabel
        nicknameInput = binding.nicknameInput
        nicknameLine = binding.nicknameLine
        deleteCard = binding.deleteCard


        // Set only after deleteCard is assigned above, because reading an unassigned lateinit
        // field throws.
        deleteCard.setOnClickListener { onDeleteCardClick() }

        // The !! throws if toolbar is still null when this runs.
        toolbar!!.adaptTopViewToEdgeToEdge()
    }
    // end region ====================================================================================

    override fun onStart() {
        super.onStart()

        with(viewModel) {
            live("View parameters") { viewParameters }.subscribe {
                when (it) {
                    is Either.Right -> {
                        val parameters = it.b
                        cardNumberInput.text = getString(parameters.cardNumber)
                        // The card image takes the start slot and the three zeros leave top, end
                        // and bottom without a drawable.
                        cardNumberLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                parameters.cardImageId,
                                0,
                                0,
                                0
                        )
                        // The expiration pair fills the format string's two arguments in order:
                        // first, then second.
                        expirationInput.text = getString(R.string.card_detail_format_expiration, parameters.cardExpiration.first, parameters.cardExpiration.second)
                        zipCodeInput.text = parameters.cardZipCode
                        cardholderNameInput.text = parameters.cardHolderName
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            live("Nickname parameters") { nicknameParameters }.subscribe {
                when (it) {
                    is Either.Right -> {
                        val parameters = it.b
                        cardNicknameInput.text = parameters.nickname

                        // GONE, unlike INVISIBLE, also frees the layout space of the label, input
                        // and line.
                        val visibility = if (parameters.nicknameVisible) View.VISIBLE else View.GONE
                        nicknameLabel.visibility = visibility
                        nicknameInput.visibility = visibility
                        nicknameLine.visibility = visibility
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    // region ===================== Handling views ===================================================
    private lateinit var cardNumberInput: TextView
    /**
     * These fields are set only in setViewBindings, so it must run before onStart's subscribers
     * write to them, or the access throws.
     */
    private lateinit var cardNumberLabel: TextView
    private lateinit var expirationInput: TextView
    private lateinit var zipCodeInput: TextView
    private lateinit var cardholderNameInput: TextView
    private lateinit var cardNicknameInput: TextView
    private lateinit var nicknameLabel: View
    private lateinit var nicknameInput: View
    private lateinit var nicknameLine: View
    private lateinit var deleteCard: View

    /**
     * The delete request goes through the base class's throttle wrapper rather than calling
     * deleteClick directly.
     */
    private fun onDeleteCardClick() {
        throttle { viewModel.deleteClick() }
    }
    // endregion ==============================================================================

}
