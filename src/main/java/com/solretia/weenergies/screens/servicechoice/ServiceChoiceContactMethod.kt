package com.solretia.weenergies.screens.servicechoice

/**
 * Contact method a user can select
 */
enum class ServiceChoiceContactMethod {
    /**
     * Declaration order fixes each ordinal, so reordering changes any ordinal-based value.
     */
    PHONE_NUMBER, EMAIL
}
