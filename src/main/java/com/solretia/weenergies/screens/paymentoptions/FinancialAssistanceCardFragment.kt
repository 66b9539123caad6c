/*
 * Shows a financial assistance card whose body text carries a link, and forwards taps on that link
 * to the shared PaymentOptionsViewModel. The view binding is built from requireView(), so it can
 * only be read once the fragment's view exists. setViewBindings stores the body view in a lateinit
 * field that onViewCreated then uses to attach the link.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentFinancialAssistanceCardBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.setClickableSpan
import org.kodein.di.generic.instance

class FinancialAssistanceCardFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_financial_assistance_card

    override val viewModel: PaymentOptionsViewModel by instance()

    // Binds lazily against the fragment's root view
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentFinancialAssistanceCardBinding.bind(requireView())
    }

    /**
     * Lateinit, so reading it before setViewBindings assigns it throws.
     */
    lateinit var financialAssistanceBody: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        financialAssistanceBody = binding.body
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same URL string is formatted into the body text and passed as the second argument,
        // so both refer to identical text. The tap is reported to the view model rather than
        // handled here.
        financialAssistanceBody.setClickableSpan(
            StringResource(R.string.financial_assistance_card_body, getString(R.string.financial_assistance_url)),
            getString(R.string.financial_assistance_url)
        ) { viewModel.onFinancialAssistanceLinkClick() }
    }
}
