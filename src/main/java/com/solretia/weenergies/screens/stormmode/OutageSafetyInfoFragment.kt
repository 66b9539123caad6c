/*
 * Shows outage safety tips for either before or during an outage, chosen by a boolean argument
 * that newInstance stores. When the view is created, the fragment attaches an adapter whose click
 * callback sends tapped titles to the view model. It then subscribes to the one matching view
 * model stream, removes entries whose titles resolve to empty text, and submits the bundles to the
 * adapter. Web link events from the navigator open through an ACTION_VIEW intent, and every Left
 * result goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.stormmode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentGasLeakTipsBinding
import org.kodein.di.generic.instance

class OutageSafetyInfoFragment : BaseMvvmFragment() {

    /**
     * Reads the arguments on each access, and requireArguments throws if the fragment was built
     * without arguments, so create it through newInstance.
     */
    private val isBefore get() = requireArguments().getBoolean(IS_BEFORE)

    override val viewModel: StormModeViewModel by instance()
    override val layoutResourceId: Int = R.layout.fragment_gas_leak_tips
    override val binding: FragmentGasLeakTipsBinding by viewBinding(FragmentGasLeakTipsBinding::bind)

    private lateinit var infoRecycler: RecyclerView

    override fun setViewBindings() {
        super.setViewBindings()

        // onViewCreated uses infoRecycler, so as a lateinit it must be assigned here first or that
        // access throws.
        infoRecycler = binding.gasLeaksTipsRecycler
    }

    private var adapter: OutageSafetyInfoContentAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback receives the string resource id of the tapped title, and ids other than
        // these two cases do nothing.
        adapter = OutageSafetyInfoContentAdapter { uiString ->
            when (uiString) {
                R.string.outage_safety_before_outage_kit_emergency_title -> {
                    viewModel.openEmergencyKitDialogFragment()
                }
                R.string.outage_safety_stay_away_hazards_title -> {
                    viewModel.openUrlLinkConfirmed(getString(R.string.outage_safety_stay_away_hazards_url))
                }
            }
        }
        infoRecycler.adapter = adapter
        // Leaves scrolling to an enclosing scroll container instead of the recycler.
        infoRecycler.isNestedScrollingEnabled = false

        with(viewModel) {
            // For example, newInstance(true) subscribes only to the before-outage stream, while
            // false uses the during-outage stream with the same filtering.
            if (isBefore) {
                liveSingle("Outage Safety Info Before Outage") { outageSafetyInfoBeforeOutage }.subscribe {
                    when (it) {
                        is Either.Right -> {
                            // Drop cards whose title resolves to an empty string
                            val info = it.b.map { bundle ->
                                UIOutageSafetyBundle(bundle.title, bundle.infoList.filter { !TextUtils.isEmpty(it.title.getUiString(requireContext())) })
                            }
                            adapter?.submitList(info)
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            } else {
                liveSingle("Outage Safety Info During Outage") { outageSafetyInfoDuringOutage }.subscribe {
                    when (it) {
                        is Either.Right -> {
                            // Drop cards whose title resolves to an empty string
                            val info = it.b.map { bundle ->
                                UIOutageSafetyBundle(bundle.title, bundle.infoList.filter { !TextUtils.isEmpty(it.title.getUiString(requireContext())) })
                            }
                            adapter?.submitList(info)
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            }

            // The Right value is parsed as a URI string and handed to the system to open.
            navigator.live { launchWebLink }.subscribe {
                when (it) {
                    is Either.Right -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.b)))
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        }

    }

    companion object {
        private const val IS_BEFORE = "is_before"

        /**
         * Returns a new fragment each call, carrying the flag under IS_BEFORE.
         */
        fun newInstance(isBefore: Boolean) = OutageSafetyInfoFragment().apply {
            arguments = Bundle().apply { putBoolean(IS_BEFORE, isBefore) }
        }
    }
}
