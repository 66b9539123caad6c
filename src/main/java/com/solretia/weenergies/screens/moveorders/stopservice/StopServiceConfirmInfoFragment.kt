package com.solretia.weenergies.screens.moveorders.stopservice

/**
 * As a compile-time constant it is inlined wherever used, so dependents need recompiling after
 * changes.
 */
const val PHONE_NUMBER_LENGTH = 12
