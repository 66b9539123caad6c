/*
 * Binds a contact-list mapper to one fixed extra value, so it can be passed where a one-argument
 * function is needed, such as Either.map.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList

internal class ApplyMapperToContactList<out A>(
    private val mapper: (UiContactList, A?) -> UiContactList,
    private val data: A?
) : (UiContactList) -> UiContactList {
    override fun invoke(it: UiContactList): UiContactList {
        return mapper.invoke(it, data)
    }
}
