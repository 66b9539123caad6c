/*
 * Lists the app's support and emergency lines. Each entry holds a string resource ID rather than
 * the digits, so callers resolve the actual number from resources.
 */
package com.solretia.weenergies.view

import androidx.annotation.StringRes
import com.solretia.weenergies.R

enum class WecPhoneNumber(@StringRes val number: Int) {
    GAS_EMERGENCY(R.string.gas_emergency_phone_number),
    ELECTRIC_EMERGENCY(R.string.electric_emergency_phone_number),
    TECHNICAL_SUPPORT(R.string.technical_support_phone_number),
    CUSTOMER_SERVICE(R.string.customer_support_phone_number),
    DISCONNECTION_SUPPORT(R.string.disconnected_support_phone_number),
    SERVICE_CHOICE_SUPPORT(R.string.service_choice_customer_service_number),
    BUSINESS_SOLUTIONS_CENTER(R.string.business_solutions_center_phone_number)
}
