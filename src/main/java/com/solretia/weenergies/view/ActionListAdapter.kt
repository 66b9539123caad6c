/*
 * Shows a list of UiListAction items as buttons and picks each button's layout from the item's
 * concrete class, regular or destructive. Every tap is passed to
 * ActionListBottomSheetViewModel.onClick.
 */
package com.solretia.weenergies.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.utils.ClassBasedListAdapter
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.viewType

internal class ActionListAdapter(
    private val viewModel: ActionListBottomSheetViewModel
) : ClassBasedListAdapter<UiListAction, StringResource, ActionListAdapter.ActionListItemViewHolder>(
    UiListAction::textResource
) {
    /**
     * Any action class other than the two mapped here throws IllegalStateException, so a new
     * UiListAction subtype needs its own branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        viewType(UiRegularListAction::class) -> ActionListItemViewHolder(parent, R.layout.list_item_link_menu_button)
        viewType(UiDestructiveListAction::class) -> ActionListItemViewHolder(parent, R.layout.list_item_link_menu_button_destructive)
        else -> error("Unknown viewType $viewType")
    }

    inner class ActionListItemViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int
    ) : BaseViewHolder<UiListAction>(parent, layoutRes) {

        lateinit var button: TextView

        private var actionItem: UiListAction? = null

        override fun bind(item: UiListAction) {
            super.bind(item)
            button = itemView.findViewById(android.R.id.title)
            // The listener reads actionItem when the button is tapped, not when the listener is
            // set, so a rebound holder reports the item it was bound to last.
            button.setOnClickListener { actionItem?.let { viewModel.onClick(it) } }
            actionItem = item
            button.text = button.getString(item.textResource)
        }
    }
}
