/*
 * Reads a profile's customer id, substituting an empty string when the id is null.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.models.AttachedProfile

internal object CustomerIdOrEmpty : (AttachedProfile) -> String {
    override fun invoke(it: AttachedProfile) = it.customerId ?: ""
}
