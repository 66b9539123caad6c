/*
 * Shows the delete-payment-method confirmation and handles the end of the delete flow for a view
 * model that a subclass supplies. On start it subscribes to two navigator events. The confirmation
 * event opens a dialog whose positive button calls back into the view model's
 * confirmDeletePaymentMethod. The leave event hands its String result to the shared
 * PaymentMethodsViewModel's exitFlow. The error side of either event goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.carddetail.delete

import android.app.AlertDialog
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.screens.carddetail.PaymentMethodsViewModel
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

abstract class BaseDeletePaymentMethodFragment<V : BaseDeletePaymentMethodViewModel<V, N>, N : BaseDeletePaymentMethodViewModel.DeletePaymentMethodNavigator<N>> : BaseMvvmFragment() {

    abstract override val viewModel: BaseDeletePaymentMethodViewModel<V, N>

    /**
     * Shared coordinator resolved through Kodein; it receives the String carried by a successful
     * leave event.
     */
    private val coordinatorViewModel: PaymentMethodsViewModel by instance()

    override fun onStart() {
        super.onStart()

        with(viewModel.navigator) {
            subscribe(live { leaveDeletePaymentMethodProcess }) {
                when (it) {
                    is Either.Right -> coordinatorViewModel.exitFlow(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

            subscribe(live { showDeleteConfirmation }) {
                when (it) {
                    is Either.Right -> {
                        // The first resource fills the placeholder in the dialog header and the
                        // second is used as the whole message.
                        val (titleResource, bodyResource) = it.b
                        val context = requireContext()

                        AlertDialog.Builder(context)
                            .setTitle(getString(R.string.delete_card_dialog_header, context.getString(titleResource)))
                            .setMessage(context.getString(bodyResource))
                            .setPositiveButton(R.string.delete_card_confirm) { _, _ ->
                                viewModel.confirmDeletePaymentMethod()
                            }
                            .setNegativeButton(R.string.delete_card_cancel) { _, _ ->
                                viewModel
                            }
                            .show()
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }
}
