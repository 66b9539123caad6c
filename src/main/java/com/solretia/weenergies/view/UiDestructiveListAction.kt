/*
 * A list action marked as destructive, carrying only its text resource.
 */
package com.solretia.weenergies.view

import com.solretia.weenergies.utils.StringResource

data class UiDestructiveListAction(override val textResource: StringResource) : UiListAction()
