/*
 * Shows a dialog whose one positive button completes the public `value` Maybe with true and then
 * dismisses the dialog. The Maybe grabs its emitter only when someone subscribes, so a click
 * before any subscription emits nothing. `onStart` sizes the window to the screen width less a
 * fixed margin.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.NoServiceAreaDialogFragmentBinding

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

/**
 * Margin in dp, turned into pixels in `onStart`; for example, at 1080 px width and density 3 the
 * window becomes 1080 - 216 = 864 px wide.
 */
private const val horizontalMargin = 72

class StartServiceConfirmNoAddressDialogFragment : BaseMvvmDialogFragment() {
    companion object {
        operator fun invoke(): StartServiceConfirmNoAddressDialogFragment {
            return StartServiceConfirmNoAddressDialogFragment()
        }
    }

    override val layoutResourceId: Int
        get() = R.layout.no_service_area_dialog_fragment

    override val binding: NoServiceAreaDialogFragmentBinding by FragmentViewBindingProperty {
        NoServiceAreaDialogFragmentBinding.bind(
            requireView()
        )
    }

    /**
     * Set by `Maybe.create` on each subscription, so a later subscriber replaces the emitter of an
     * earlier one.
     */
    private var valueEmitter: MaybeEmitter<Boolean>? = null
    val value: Maybe<Boolean> =
        Maybe.create { emitter ->
            valueEmitter = emitter
        }

    private lateinit var positiveAction: Button

    override fun setViewBindings() {
        super.setViewBindings()

        positiveAction = binding.positiveAction

        positiveAction.setOnClickListener {
            positiveAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Screen width minus the horizontal margin in dp
        dialog?.let {
            val width = resources.displayMetrics.widthPixels - (horizontalMargin * resources.displayMetrics.density).toInt()

            // Height wraps the content, so only the width is fixed.
            it.window!!.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }


    private fun positiveAction() {
        valueEmitter?.onSuccess(true)
        dismiss()
    }
}
