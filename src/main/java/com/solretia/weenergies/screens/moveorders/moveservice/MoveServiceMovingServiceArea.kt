/*
 * Shows one step of the move-service flow, in which the electric-service section is shown or
 * hidden by a flag from the shared view model. setViewBindings keeps references to the bound views
 * and sends the cancel and both call-to-action clicks to view-model handlers. onViewCreated
 * subscribes to a cached Either stream, where a Right value switches the section's visibility and
 * a Left value goes to the base error handler.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentMoveServiceMovingServiceAreaBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class MoveServiceMovingServiceArea : BaseMvvmFragment() {

    override val viewModel: MoveServiceViewModel by instance()
    override val layoutResourceId = R.layout.fragment_move_service_moving_service_area
    /**
     * Binds through requireView(), so the binding can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentMoveServiceMovingServiceAreaBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceMovingServiceAreaBinding.bind(requireView())
    }

    private lateinit var toolbarCancel: View
    private lateinit var progressBar1: View
    private lateinit var progressText1: View
    private lateinit var primaryCta: Button
    private lateinit var secondaryCta: Button
    private lateinit var moveServiceMessage: TextView
    private lateinit var linElectricService : LinearLayout

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta
        moveServiceMessage = binding.moveServiceMessage
        linElectricService = binding.linElectricService

        toolbarCancel.setOnClickListener { viewModel.onCancelMoveServiceClick("location") }
        primaryCta.setOnClickListener { viewModel.onNoMovingAddressOutside() }
        secondaryCta.setOnClickListener { viewModel.onShowMovingOutsideAddressFragment() }

        // toolbar may be null, and the safe call then skips the top edge-to-edge adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()

        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel
        // Live data is cached in the view model under this key
        @Suppress("UNCHECKED_CAST")
        val liveData = model.getOrPut("Is only gas service") {
            // defer reads showElectricServiceKey at each subscription rather than when the live
            // data is built.
            PublisherLiveData(Flowable.defer { model.showElectricServiceKey })
        } as PublisherLiveData<Either<UIError, Boolean>>
        subscribe(liveData) {
            when(it){
                is Either.Right ->{
                    // true shows the electric section, and false sets it to GONE, so it takes no
                    // space in the layout.
                    linElectricService.visibility = if (!it.b) View.GONE else View.VISIBLE
                }
                is Either.Left ->{
                    onErrorSubmitted(it.a)
                }
            }
        }

        progressBar1.isActivated = true
        progressText1.isActivated = true
    }
}
