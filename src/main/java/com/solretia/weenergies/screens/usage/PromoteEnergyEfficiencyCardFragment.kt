/*
 * Shows an energy-efficiency program card with fixed content, whose only action is a "Learn more"
 * button that leads to a web page after the user confirms leaving the app. A click on the
 * secondary button is passed to the view model, which emits on `showConfirmLeaveAppDialog`. The
 * fragment then shows the confirmation dialog. The dialog's answer goes back to the view model,
 * which may emit on `launchPromoteEnergy`, and the fragment opens the URL in a browser. The
 * `lateinit` views are assigned in `setViewBindings` and must be set before `onViewCreated` reads
 * them.
 */
package com.solretia.weenergies.screens.usage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.ContextualCardLayoutBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.ContextualCard
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

class PromoteEnergyEfficiencyCardFragment : BaseMvvmFragment(){
    override val layoutResourceId = R.layout.contextual_card_layout
    override val viewModel: PromoteEnergyEfficiencyCardViewModel by instance()
    override val binding: ContextualCardLayoutBinding by viewBinding(ContextualCardLayoutBinding::bind)

    lateinit var cardView: ContextualCard
    lateinit var loadingView: View
    lateinit var primaryCta: TextView
    lateinit var secondaryCta: View

    /**
     * Built on first use, so `requireContext()` is called only once the dialog is actually needed.
     * Because `lazy` runs once, the answer is subscribed once and added to `disposables`, and
     * later shows reuse the same dialog instance.
     */
    private val confirmLeaveAppDialog: ConfirmationDialogFragment by lazy {
        ConfirmationDialogFragment.newInstance(
                context = requireContext(),
                titleResId = StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
                messageResId = StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
                positiveResId = StringResource(R.string.leave_app_dialog_positive),
                negativeResId = StringResource(R.string.leave_app_dialog_negative)
        ).also { fragment ->
            disposables += fragment.answer.subscribe { confirm -> viewModel.onLeaveAppChoice(confirm) }
        }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        cardView = binding.cardGroup
        loadingView = binding.cardLoading.root
        primaryCta = binding.primaryCta
        secondaryCta = binding.secondaryCta

        // Only the secondary button gets a listener, since the primary button is hidden in
        // `onViewCreated`.
        secondaryCta.setOnClickListener { onButtonClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            with(navigator) {
                // A `Right` value carries a string resource whose text is the URL; it is resolved,
                // parsed and opened with `ACTION_VIEW`. A `Left` value is passed to
                // `onErrorSubmitted`.
                live { launchPromoteEnergy }.subscribe { result ->
                    when (result) {
                        is Either.Right -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(result.b))))
                        is Either.Left -> onErrorSubmitted(result.a)
                    }
                }

                // The dialog is shown on the activity's fragment manager under the tag "Launch
                // Browser".
                live { showConfirmLeaveAppDialog }.subscribe { result ->
                    when (result) {
                        is Either.Right -> confirmLeaveAppDialog.show(requireActivity().supportFragmentManager, "Launch Browser")
                        is Either.Left -> onErrorSubmitted(result.a)
                    }
                }
            }
        }

        // The card content is fixed, so the loading view is hidden at once. Its only action is
        // "Learn more", so the shared layout's primary button is hidden too.
        loadingView.visibility = View.GONE
        primaryCta.visibility = View.GONE
        cardView.visibility = View.VISIBLE

        // If the drawable lookup returns null, the safe call skips the tint and the button gets no
        // end icon.
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_leave_app)
        drawable?.setTint(ContextCompat.getColor(requireActivity(), R.color.blue))

        cardView.icon.setImageResource(R.drawable.ic_leaf)
        cardView.titleView.text = getString(R.string.usage_energy_efficiency_program_title)
        cardView.messagView.text = getString(R.string.usage_energy_efficiency_program_description)
        cardView.secondaryButton.text = getString(R.string.learn_more)
        // `compoundDrawablePadding` is measured in pixels, so this is a 20px gap, not 20dp.
        cardView.secondaryButton.compoundDrawablePadding = 20
        // The tinted leave-app icon goes in the end (right) slot, after the "Learn more" text.
        cardView.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        cardView.secondaryButton.setTextColor(ContextCompat.getColor(cardView.context, R.color.blue))

    }

    private fun onButtonClick() = throttle {
        viewModel.onClickLearnMore()
    }

}
