/*
 * Shows a width-stretched dialog that lists location accounts and hands the tapped one to
 * MoveServiceViewModel before closing. setViewBindings stores the recycler, and onViewCreated then
 * attaches the adapter and subscribes to the view model's "items" stream, sending errors to
 * onErrorSubmitted and lists to the adapter.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.DialogMoveServiceLocationChooserBinding
import org.kodein.di.generic.instance

/**
 * Margin in dp, scaled by screen density in onStart; at density 2.0 on a 1080 px screen the dialog
 * is 1080 - 144 = 936 px wide.
 */
private const val horizontalMargin = 72

class LocationChooserDialog : BaseMvvmDialogFragment() {

    override val layoutResourceId: Int = R.layout.dialog_move_service_location_chooser

    override val binding: DialogMoveServiceLocationChooserBinding
            by viewBinding(DialogMoveServiceLocationChooserBinding::bind)

    override val viewModel: MoveServiceViewModel by instance()

    lateinit var locationRecycler: RecyclerView

    /**
     * Row taps report the account to the view model, then close the dialog.
     */
    private val adapter = LocationChooserAdapter {
        viewModel.onLocationSelected(it)
        dismiss()
    }

    override fun setViewBindings() {
        super.setViewBindings()
        locationRecycler = binding.locationRecycler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // locationRecycler must already be set by setViewBindings, or this lateinit read throws.
        locationRecycler.adapter = adapter
        // Left carries a failure for the shared error handler; Right replaces the displayed list.
        subscribe(viewModel.live("items") { items }) { eitherItems ->
            when (eitherItems) {
                is Either.Left -> onErrorSubmitted(eitherItems.a)
                is Either.Right -> adapter.submitList(eitherItems.b)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to the screen width minus a horizontal margin
        dialog?.let {
            val displayMetrics = resources.displayMetrics
            val width = displayMetrics.widthPixels - (horizontalMargin * displayMetrics.density).toInt()
            // Only the width is fixed; height still follows the list's content.
            it.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
