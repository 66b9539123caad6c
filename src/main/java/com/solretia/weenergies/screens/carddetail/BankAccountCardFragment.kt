/*
 * Base for screens built on a header and two tappable cards. setViewBindings takes the views from
 * the two-card layout binding and sends each card's click to an abstract handler that subclasses
 * must supply. It also fits the toolbar to edge-to-edge display.
 */
package com.solretia.weenergies.screens.carddetail

import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentTwoCardButtonsBinding
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge

abstract class BankAccountCardFragment : BaseAddBankAccountFragment() {

    /**
     * Final because the binding below is made from this layout, so subclasses cannot switch to
     * another layout.
     */
    final override val layoutResourceId: Int = R.layout.fragment_two_card_buttons
    override val binding: FragmentTwoCardButtonsBinding by viewBinding(FragmentTwoCardButtonsBinding::bind)

    protected lateinit var headerTextView: TextView
    protected lateinit var leftCard: TextView
    protected lateinit var rightCard: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        headerTextView = binding.cardButtonsHeader
        leftCard = binding.leftCard
        rightCard = binding.rightCard

        leftCard.setOnClickListener {
            onLeftCardClick()
        }
        rightCard.setOnClickListener {
            onRightCardClick()
        }

        // Throws if toolbar is still null once super.setViewBindings has run.
        toolbar!!.adaptTopViewToEdgeToEdge()
    }

    abstract fun onLeftCardClick()
    abstract fun onRightCardClick()
}
