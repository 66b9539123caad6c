/*
 * Shows the moving-service-area step of the start-service flow and hands every user choice to the
 * shared StartServiceViewModel. setViewBindings caches the views from the binding and wires the
 * cancel, primary and secondary buttons to view-model calls. onViewCreated then subscribes to a
 * stream from the view model that decides whether the electric-service section is shown. It also
 * marks the first progress step as active.
 */
package com.solretia.weenergies.screens.moveorders.startservice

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

class StartServiceMovingServiceArea : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_start_service_moving_service_area
    override val viewModel by instance<StartServiceViewModel>()
    /**
     * The binding is built from requireView(), so it can only be read once the fragment's view
     * exists.
     */
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentMoveServiceMovingServiceAreaBinding.bind(requireView())
    }

    private lateinit var secondaryCta: Button
    private lateinit var primaryCta: Button
    private lateinit var progressText1: View
    private lateinit var progressBar1: View
    private lateinit var toolbarCancel: View
    private lateinit var moveServiceMessage: TextView
    private lateinit var linElectricService: LinearLayout

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarCancel = binding.toolbarCancel
        progressBar1 = binding.progressBar.progressOne
        progressText1 = binding.progressBar.progressOneText
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta
        moveServiceMessage = binding.moveServiceMessage
        linElectricService = binding.linElectricService

        // Cancelling passes the string "location" to the view model.
        toolbarCancel.setOnClickListener { viewModel.onCancelStartServiceClick("location") }
        primaryCta.setOnClickListener { viewModel.onNoMovingAddressOutside() }
        secondaryCta.setOnClickListener { viewModel.showConfirmNoAddressInArea() }

        // The toolbar is nullable, so the inset adjustment is skipped when there is none.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local copy lets the deferred lambda below read this same view-model instance.
        val viewModel = viewModel
        @Suppress("UNCHECKED_CAST")
        (viewModel
            .getOrPut("Is only gas service") {
                // Flowable.defer reads showElectricServiceKey only when the stream is subscribed,
                // not when it is created.
                PublisherLiveData(Flowable.defer { viewModel.showElectricServiceKey })
            } as PublisherLiveData<Either<UIError, Boolean>>)
            .subscribe {
                // An Either.Left goes to onErrorSubmitted. A true Right shows the electric
                // section, and a false one sets it to GONE so it takes no layout space.
                when(it) {
                    is Either.Left -> onErrorSubmitted(it.a)
                    is Either.Right -> linElectricService.visibility =
                        if (it.b) View.VISIBLE else View.GONE
                }
            }

        // Activating both views marks step one of the progress bar, along with its label, as the
        // current step.
        progressBar1.isActivated = true
        progressText1.isActivated = true
    }
}
