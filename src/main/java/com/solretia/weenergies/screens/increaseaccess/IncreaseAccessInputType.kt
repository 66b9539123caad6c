/*
 * Lists the two kinds of input the increase-access flow accepts.
 */
package com.solretia.weenergies.screens.increaseaccess

enum class IncreaseAccessInputType {
    SSN_FEIN,
    ACTIVATION_CODE
}
