/*
 * Shows a two-button dialog and reports the choice through a Maybe: true for the positive action,
 * false for the negative, and empty if the dialog closes any other way. The Maybe only captures
 * its emitter on subscription, so callers must subscribe to value before a tap, or the answer is
 * lost.
 */
package com.solretia.weenergies.screens.overview

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.PaymentArrangementMpoDialogFragmentBinding
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.kodein.di.generic.instance
import android.content.DialogInterface

/**
 * In dp and subtracted once from the full width, e.g. 1080 px at density 3.0 gives 1080 - 96 = 984
 * px.
 */
private const val horizontalMargin = 32

class PaymentArrangementMpoDialogFragment : BaseMvvmDialogFragment() {

    override val layoutResourceId: Int
        get() = R.layout.payment_arrangement_mpo_dialog_fragment

    override val binding: PaymentArrangementMpoDialogFragmentBinding by FragmentViewBindingProperty { _: Fragment ->
        PaymentArrangementMpoDialogFragmentBinding.bind(requireView())
    }

    override val viewModel: OverviewDisconnectionsDialogViewModel by instance()

    private var valueEmitter: MaybeEmitter<Boolean>? = null

    /**
     * Each subscription overwrites valueEmitter, so only the latest subscriber hears the answer.
     */
    val value: Maybe<Boolean> = Maybe.create<Boolean> { emitter ->
        valueEmitter = emitter
    }

    lateinit var positiveButton: View
    lateinit var negativeButton: View

    override fun setViewBindings() {
        super.setViewBindings()

        positiveButton = binding.positiveAction
        negativeButton = binding.negativeAction

        positiveButton.setOnClickListener { onLearnMoreButtonClick() }
        negativeButton.setOnClickListener { onDismissButtonClick() }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width minus a horizontal margin, height wraps the content
        dialog?.let {
            val width = resources.displayMetrics.widthPixels - (horizontalMargin * resources.displayMetrics.density).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window!!.setLayout(width, height)
        }
    }

    private fun onLearnMoreButtonClick() {
        // dismiss then runs onDismiss, whose onComplete is ignored because this success already
        // ended the Maybe.
        valueEmitter?.onSuccess(true)
        dismiss()
    }

    private fun onDismissButtonClick() {
        valueEmitter?.onSuccess(false)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        valueEmitter?.onComplete()
        super.onDismiss(dialog)
    }

}
