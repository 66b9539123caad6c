/*
 * Shows gas leak safety tips as a list of titled bundles and opens a tip's link in the browser
 * once the user confirms leaving the app. The tips come from viewModel.tipsInfo, obtained through
 * getOrPut with the key "Gas Leaks Tips". Tapping a tip shows a confirmation dialog, and a
 * positive answer is passed to viewModel.openUrlLinkConfirmed. The browser opens only when the
 * navigator's launchWebLink stream delivers a URL. Errors from either stream go to
 * onErrorSubmitted.
 */
package com.solretia.weenergies.screens.outages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentGasLeakTipsBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.ConfirmationDialogFragment

import io.reactivex.Single

import org.kodein.di.generic.instance

private const val TAG = "Launch Browser"

class GasLeakTipsFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int get() = R.layout.fragment_gas_leak_tips

    /**
     * Bound from requireView(), so this is only usable once the fragment has a view.
     */
    override val binding: FragmentGasLeakTipsBinding by FragmentViewBindingProperty { _: Fragment -> FragmentGasLeakTipsBinding.bind(requireView()) }

    override val viewModel: OutagesViewModel by instance()

    lateinit var gasLeaksTipsRecycler: RecyclerView

    private var adapter: GasLeakTipsCarouselAdapter? = null

    override fun setViewBindings() {
        super.setViewBindings()
        // gasLeaksTipsRecycler is lateinit, so this must run before onViewCreated configures the
        // recycler, or that access throws.
        gasLeaksTipsRecycler = binding.gasLeaksTipsRecycler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter hands back the tapped tip's value, which is resolved to a string and used as
        // the URL for the dialog.
        adapter = GasLeakTipsCarouselAdapter {
            confirmationDialogFragment(it.getUiString(requireContext()))
                .show(parentFragmentManager, TAG)
        }

        // Turns off nested scrolling, so the list does not take part in a nested-scrolling
        // parent's scrolling.
        gasLeaksTipsRecycler.isNestedScrollingEnabled = false
        gasLeaksTipsRecycler.adapter = adapter

        // Single.defer reads viewModel.tipsInfo only when the stream is subscribed. For example, a
        // bundle whose three tips include one with an empty URL is shown with two tips.
        subscribe(viewModel.getOrPut("Gas Leaks Tips") { SingleLiveData(Single.defer { viewModel.tipsInfo }) } as SingleLiveData<Either<UIError, List<UIGasLeakTipBundle>>>) {
            when (it) {
                // Tips without a link are left out of each bundle
                is Either.Right -> adapter?.submitList(it.b.map { bundle ->
                    UIGasLeakTipBundle(bundle.title, bundle.tips.filter { tip -> !TextUtils.isEmpty(tip.url.getUiString(requireContext())) })
                })
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
        // A Right value is a URL string, opened with an ACTION_VIEW intent.
        subscribe(viewModel.navigator.live { launchWebLink }) {
            when (it) {
                is Either.Right -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.b)))
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

    /**
     * Both the title and the message take the short company name as a format argument.
     */
    private fun confirmationDialogFragment(url: String): ConfirmationDialogFragment =
        ConfirmationDialogFragment.newInstance(
            context = requireContext(),
            titleResId = StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
            messageResId = StringResource(R.string.leave_app_dialog_message,StringResource(R.string.company_name_short)),
            positiveResId = StringResource(R.string.leave_app_dialog_positive),
            negativeResId = StringResource(R.string.leave_app_dialog_negative)
        ).apply {
            answer.subscribe {
                // Only a true answer reports the URL; a false answer does nothing.
                if (it) viewModel.openUrlLinkConfirmed(url)
            }
        }

}
