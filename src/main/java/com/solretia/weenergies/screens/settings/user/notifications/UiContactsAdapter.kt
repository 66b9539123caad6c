/*
 * Renders the contact rows of the notification settings as one RecyclerView list with three row
 * layouts: a selectable contact row shared by email, phone and voice contacts, an "add contact"
 * link row, and a small notice text row. Each item's runtime class is turned into a view type, and
 * that type picks the holder class, so items and holders are always paired by class. Items are
 * diffed by their id. The host sets the three adapter-level callbacks, and the holders forward
 * user actions to them.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemLinkButtonBinding
import com.solretia.weenergies.databinding.ListItemNotificationContactBinding
import com.solretia.weenergies.databinding.ListItemSmallTextBinding
import com.solretia.weenergies.uimodels.UiAddContactInfo
import com.solretia.weenergies.uimodels.UiContact
import com.solretia.weenergies.uimodels.UiContactInfo
import com.solretia.weenergies.uimodels.UiContactNotice
import com.solretia.weenergies.uimodels.UiEmailContact
import com.solretia.weenergies.uimodels.UiPhoneContact
import com.solretia.weenergies.uimodels.UiVoiceContact
import com.solretia.weenergies.utils.DefaultDiffUtilCallback
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.viewType

class UiContactsAdapter :
    ListAdapter<UiContact, BaseViewHolder<UiContact>>(DefaultDiffUtilCallback(UiContact::id)) {

    /**
     * Copied into each contact holder during bind, so a new value reaches already-bound rows only
     * after they are bound again.
     */
    var onContactSelectedChangeListener: ((UiContactInfo, Boolean) -> Unit)? = null
    /**
     * Called from a row's option button, which is shown only for editable or deletable contacts.
     */
    var onContactActionOptionsListener: ((UiContactInfo) -> Unit)? = null
    /**
     * Read at click time rather than bind time, so it can be assigned or replaced at any moment.
     */
    var onContactAddListener: (() -> Unit)? = null

    /**
     * The view type comes from the item's runtime class, so every UiContact subclass placed in the
     * list needs a matching branch in onCreateViewHolder, or creating its row throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return viewType(item::class)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UiContact> {
        val holder = when (viewType) {
            viewType(UiEmailContact::class) -> UiContactInfoViewHolder<UiContactInfo>(parent)
            viewType(UiPhoneContact::class) -> UiContactInfoViewHolder<UiContactInfo>(parent)
            viewType(UiVoiceContact::class) -> UiContactInfoViewHolder<UiContactInfo>(parent)
            viewType(UiAddContactInfo::class) -> UiAddContactViewHolder(parent)
            viewType(UiContactNotice::class) -> UiContactNoticeViewHolder(parent)
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
        // The cast holds because each holder only ever receives items whose class produced its
        // view type.
        return holder as BaseViewHolder<UiContact>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UiContact>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class UiAddContactViewHolder(parent: ViewGroup) :
        BaseViewHolder<UiAddContactInfo>(parent, R.layout.list_item_link_button) {
        override val binding = ListItemLinkButtonBinding.bind(itemView)

        /**
         * Assigned in setViewBindings, so it must not be read before that runs.
         */
        lateinit var buttonText: TextView

        init {
            itemView.setOnClickListener {
                onContactAddListener?.invoke()
            }
        }

        override fun setViewBindings() {
            super.setViewBindings()
            buttonText = binding.title
        }

        override fun bind(item: UiAddContactInfo) {
            super.bind(item)

            buttonText.setText(item.textResId)
            val firstText = itemView.context.getString(StringResource(item.textResId))
            // Appending ", button" to the label lets screen readers announce the row's role along
            // with its text.
            buttonText.contentDescription = "$firstText, button"
        }
    }

    inner class UiContactInfoViewHolder<T : UiContactInfo>(parent: ViewGroup) :
        BaseViewHolder<T>(parent, R.layout.list_item_notification_contact) {
        override val binding = ListItemNotificationContactBinding.bind(itemView)

        lateinit var buttonText: CompoundButton
        lateinit var optionButton: View
        private var onCheckedChangeListener: ((contact: UiContactInfo, selected: Boolean) -> Unit)? =
            null
        private var onOptionClickListener: ((contact: UiContactInfo) -> Unit)? = null
        /**
         * Holds the last bound item so the view listeners, installed once per holder, report the
         * contact currently shown.
         */
        private lateinit var data: T

        override fun setViewBindings() {
            super.setViewBindings()
            buttonText = binding.contactSelectedCheckbox
            optionButton = binding.contactOptionButton

            // This listener is set once per holder and forwards through the nullable field, which
            // is what lets bind silence it.
            buttonText.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChangeListener?.invoke(data, isChecked)
            }

            optionButton.setOnClickListener {
                onOptionClickListener?.invoke(data)
            }
        }

        override fun bind(item: T) {
            super.bind(item)
            // Listeners are detached while the views are updated so that binding doesn't report a change
            onCheckedChangeListener = null
            onOptionClickListener = null
            data = item

            buttonText.isChecked = item.isSelected
            buttonText.text = item.contactInfo
            buttonText.isEnabled = item.isEnabled

            // The button shows if either flag is set, for example isEditable false and isDeletable
            // true still shows it.
            optionButton.isVisible = item.isEditable || item.isDeletable

            // The callbacks are attached only after the checkbox state has been set, so only later
            // user toggles are reported.
            onCheckedChangeListener = onContactSelectedChangeListener
            onOptionClickListener = onContactActionOptionsListener
        }
    }

    inner class UiContactNoticeViewHolder(parent: ViewGroup) :
        BaseViewHolder<UiContactNotice>(parent, R.layout.list_item_small_text) {
        override val binding = ListItemSmallTextBinding.bind(itemView)
        lateinit var text: TextView

        override fun setViewBindings() {
            super.setViewBindings()
            text = binding.title
        }

        override fun bind(item: UiContactNotice) {
            super.bind(item)
            // The text is resolved through the view's own context from the item's resource.
            text.text = text.getString(item.textResource)
        }
    }
}
