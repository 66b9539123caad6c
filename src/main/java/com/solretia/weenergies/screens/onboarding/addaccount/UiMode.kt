/*
 * Describes the labels and tax ID input rules for one form variant; subclasses supply the tax ID
 * and switch labels, and may override the formatter and the default length of four.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.Formatter
import com.solretia.weenergies.utils.ShortTaxIdFormatter
import com.solretia.weenergies.utils.StringResource

sealed class UiMode(
    val nameOnBill: StringResource = StringResource(R.string.name_on_bill),
    val taxId: StringResource,
    val switchText: StringResource,
    val taxIdFormatter: Formatter = ShortTaxIdFormatter,
    val taxIdLength: Int = 4
)
