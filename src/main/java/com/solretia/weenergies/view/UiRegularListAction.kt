/*
 * A list action without destructive marking, carrying only its text resource.
 */
package com.solretia.weenergies.view

import com.solretia.weenergies.utils.StringResource

data class UiRegularListAction(override val textResource: StringResource) : UiListAction()
