/*
 * Chooses the primary button label, showing done once enrolled and enroll otherwise.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R

internal object PrimaryButtonTextIdSelector : (Boolean) -> Int {
    override fun invoke(enrolled: Boolean): Int = if (enrolled) R.string.button_done else R.string.button_enroll
}
