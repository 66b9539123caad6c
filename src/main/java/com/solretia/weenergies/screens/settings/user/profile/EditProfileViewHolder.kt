/*
 * Common sealed base for the edit-profile row holders; it only forwards the parent and layout
 * resource to BaseViewHolder.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.uimodels.EditProfileListItem

sealed class EditProfileViewHolder<T : EditProfileListItem>(
	parent: ViewGroup,
	@LayoutRes layoutId: Int
) : BaseViewHolder<T>(parent, layoutId)
