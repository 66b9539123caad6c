package com.solretia.weenergies.models

/**
 * One shared constant keeps every use of this label identical; String equality is case-sensitive.
 */
const val AUTOMATIC_PAYMENT_STR = "Automatic Payment"
