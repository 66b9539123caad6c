/*
 * Shows a move-service screen with a cancel button and two answer buttons, and forwards each tap
 * to MoveServiceViewModel, which Kodein supplies. setViewBindings copies views from the view
 * binding into lateinit fields, attaches the click listeners and adjusts the toolbar and primary
 * button for edge-to-edge insets. onViewCreated then marks the first progress indicator and its
 * label as activated, so those fields must already be set when its body runs.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentMoveServiceMovingOutsideAddressBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge

import org.kodein.di.generic.instance

class MoveServiceMovingOutsideAddress : BaseMvvmFragment() {

    override val layoutResourceId: Int
        get() = R.layout.fragment_move_service_moving_outside_address

    override val binding: FragmentMoveServiceMovingOutsideAddressBinding
        by viewBinding(FragmentMoveServiceMovingOutsideAddressBinding::bind)

    override val viewModel: MoveServiceViewModel by instance()

    /**
     * Reading any of these before setViewBindings assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressText1: View
    private lateinit var primaryCta: Button
    private lateinit var secondaryCta: Button
    private lateinit var moveServiceMessage: TextView

    override fun setViewBindings() {
        super.setViewBindings()

        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta
        moveServiceMessage = binding.moveServiceMessage

        toolbarCancel.setOnClickListener {
            viewModel.onCancelMoveServiceClick("location")
        }

        primaryCta.setOnClickListener {
            viewModel.onContinueStopServiceClick()
        }

        secondaryCta.setOnClickListener {
            viewModel.onNoMovingAddressOutside()
        }
        // The toolbar comes from the base class and may be null, in which case no top inset
        // adjustment happens.
        toolbar?.adaptTopViewToEdgeToEdge()

        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar1.isActivated = true
        progressText1.isActivated = true
    }
}
