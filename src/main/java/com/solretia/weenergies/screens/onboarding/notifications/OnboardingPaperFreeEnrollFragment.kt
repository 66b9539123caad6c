/*
 * Shows the onboarding paper-free enrollment screen and hands each user action to
 * OnboardingPaperFreeEnrollViewModel, which owns navigation. setViewBindings caches the terms text
 * view and both buttons and wires the button clicks. onViewCreated then builds the terms sentence
 * with a clickable link, relying on tvTerms already being assigned.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentPaperfreeEnrollBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.view.parseHtml
import org.kodein.di.generic.instance

class OnboardingPaperFreeEnrollFragment : BaseMvvmFragment(){

    override val layoutResourceId: Int = R.layout.fragment_paperfree_enroll
    override val binding: FragmentPaperfreeEnrollBinding by FragmentViewBindingProperty({binding -> FragmentPaperfreeEnrollBinding.bind(binding.requireView())})
    override val viewModel: OnboardingPaperFreeEnrollViewModel by instance()

    lateinit var tvTerms: TextView
    lateinit var primaryCta: View
    lateinit var secondaryCta: View

    override fun setViewBindings() {
        super.setViewBindings()
        tvTerms = binding.tvTerms
        primaryCta = binding.buttonEnrollPositive
        secondaryCta = binding.buttonEnrollNegative
        primaryCta.setOnClickListener {
            onUserClicksEnroll()
        }
        secondaryCta.setOnClickListener {
            onUserDismissesEnroll()
        }

        adaptBottomViewToEdgeToEdge(primaryCta)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTermsAndConditions()
    }

    private fun setUpTermsAndConditions(){
        val tAC = getString(R.string.terms_and_conditions)

        // The label is substituted into the checkbox sentence, and the result is parsed as HTML.
        // The link is then found by searching that parsed text for the label, so the label must
        // appear there unchanged for start to be a valid index.
        val checkBoxString = getString(R.string.paperfree_terms_and_conditions_checkbox, tAC).parseHtml()
        val start = checkBoxString.indexOf(getString(R.string.terms_and_conditions))
        val spannableString = SpannableString(checkBoxString)
        // Makes the terms and conditions part of the text a clickable link
        val linkClick = object : ClickableSpan(){
            override fun onClick(widget: View) {
                viewModel.userClicksTerms()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Gives the link the app's link color and removes the default underline.
                ds.color = ContextCompat.getColor(requireContext(), R.color.clickable_text_link)
                ds.isUnderlineText = false
            }
        }

        // The span covers exactly the label's characters. INCLUSIVE_EXCLUSIVE means text inserted
        // at its start would join the link, but text inserted at its end would not.
        spannableString.setSpan(linkClick, start, start + getString(R.string.terms_and_conditions).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, so
        // onClick would never fire.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        tvTerms.text = spannableString
    }

    private fun onUserClicksEnroll(){
        viewModel.userClicksEnroll()
    }

    fun onUserDismissesEnroll(){
        viewModel.userDismissesScreen()
    }

}
