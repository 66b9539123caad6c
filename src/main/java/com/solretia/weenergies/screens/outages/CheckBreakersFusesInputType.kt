/*
 * Lists the YES, NO and NONE answers for the breakers and fuses check input.
 */
package com.solretia.weenergies.screens.outages

enum class CheckBreakersFusesInputType {
    YES, NO, NONE
}
