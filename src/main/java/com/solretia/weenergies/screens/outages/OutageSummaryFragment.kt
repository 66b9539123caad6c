/*
 * Displays an outage summary card. When the view is created it subscribes to a stream of Either
 * results taken from the view model under the key "Outage card". Right values fill the text views
 * and Left errors go to onErrorSubmitted. Each resume asks the view model to refresh, so the
 * stream can deliver a new card.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.TextView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentOutageSummaryBinding
import com.solretia.weenergies.uimodels.OutageSummaryCard
import com.solretia.weenergies.uimodels.OutageSummaryCardHidden
import com.solretia.weenergies.uimodels.OutageSummaryCardValid
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class OutageSummaryFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_outage_summary
    override val binding: FragmentOutageSummaryBinding by viewBinding(FragmentOutageSummaryBinding::bind)

    override val viewModel by instance<OutageSummaryViewModel>()
    lateinit var startTime: TextView
    lateinit var estimatedRestorationTime: TextView
    lateinit var customersAffected: TextView
    lateinit var crewStatus: TextView
    lateinit var cause: TextView
    lateinit var lastUpdated: TextView
    lateinit var globalErtMessage: TextView

    /**
     * Copies the binding's views into the lateinit fields. This must happen before
     * setOutageSummaryCard reads them, or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        startTime = binding.startTime
        estimatedRestorationTime = binding.ert
        customersAffected = binding.customerAffected
        crewStatus = binding.crewStatus
        cause = binding.cause
        lastUpdated = binding.lastUpdated
        globalErtMessage = binding.globalErtMessage
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        subscribe(viewModel.getOrPut("Outage card") {
            PublisherLiveData(Flowable.defer { viewModel.outageCard })
        } as PublisherLiveData<Either<UIError, OutageSummaryCard>>) {
            when (it) {
                is Either.Right -> setOutageSummaryCard(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }

        }
    }

    /**
     * Calling refresh on every resume, including the first, requests fresh outage data whenever
     * the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Only the valid and hidden cases are handled. Any other OutageSummaryCard leaves the view's
     * visibility and text exactly as they were.
     */
    private fun setOutageSummaryCard(outageSummaryCard: OutageSummaryCard) {
        if (outageSummaryCard is OutageSummaryCardValid) {
            requireView().visibility = View.VISIBLE
            startTime.text = outageSummaryCard.outageStartTime
            estimatedRestorationTime.text = getString(outageSummaryCard.estimatedRestorationTime)
            customersAffected.text = outageSummaryCard.customersAffected
            crewStatus.text = getString(outageSummaryCard.status)
            cause.text = getString(outageSummaryCard.cause)
            lastUpdated.text = getString(outageSummaryCard.lastUpdated)
            // The global restoration-time message shows only when isGlobalErt is true; otherwise
            // it is GONE and takes no layout space.
            globalErtMessage.visibility = if (outageSummaryCard.isGlobalErt) View.VISIBLE else View.GONE
        } else if (outageSummaryCard == OutageSummaryCardHidden) {
            requireView().visibility = View.GONE
        }
    }
}
