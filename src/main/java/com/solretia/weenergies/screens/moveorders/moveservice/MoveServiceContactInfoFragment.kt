package com.solretia.weenergies.screens.moveorders.moveservice

/**
 * Compile-time constant, so its value is inlined into every use at build time.
 */
const val PHONE_NUMBER_LENGTH = 12
