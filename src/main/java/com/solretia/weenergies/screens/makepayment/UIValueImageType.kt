/*
 * Maps image types to drawable resource ids; UNKNOWN holds 0 instead of a resource.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.R

enum class UIValueImageType(val imageId: Int) {
    GOOGLE_PAY(R.drawable.ic_google_pay_logo),
    UNKNOWN(0)
}
