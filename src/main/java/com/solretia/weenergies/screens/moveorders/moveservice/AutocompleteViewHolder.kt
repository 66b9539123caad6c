/*
 * Renders one AutocompleteItem row, showing either the address title or the two no-results texts
 * as notResultState picks, and passes taps on the row to the listener the adapter supplies.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemAutocompleteAddressBinding

class AutocompleteViewHolder(
    parent: ViewGroup,
    private val listener: (AutocompleteItem) -> Unit = {}
) : BaseViewHolder<AutocompleteItem>(
    parent,
    R.layout.list_item_autocomplete_address
) {

    override val binding = ListItemAutocompleteAddressBinding.bind(itemView)

    lateinit var title: TextView
    lateinit var noResultTitle: TextView
    lateinit var noResultSubtitle: TextView

    // Fills the lateinit views from binding; bind reads them, so this must run before bind or the
    // access throws.
    override fun setViewBindings() {
        super.setViewBindings()
        title = binding.autocompleteTitle
        noResultTitle = binding.noResultsTitle
        noResultSubtitle = binding.noResultsSubtitle
    }

    override fun bind(item: AutocompleteItem) {
        super.bind(item)
        title.isVisible = !item.notResultState
        noResultTitle.isVisible = item.notResultState
        noResultSubtitle.isVisible = item.notResultState

        title.text = item.address

        // Set again on every bind so a recycled row reports its current item, not an earlier one.
        itemView.setOnClickListener {
            listener(item)
        }
    }

}
