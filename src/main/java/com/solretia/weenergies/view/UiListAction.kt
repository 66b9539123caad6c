/*
 * Sealed base for list actions, where every subtype supplies a text resource.
 */
package com.solretia.weenergies.view

import com.solretia.weenergies.utils.StringResource

sealed class UiListAction {
    abstract val textResource: StringResource
}
