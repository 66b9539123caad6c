/*
 * Top-level length constants, reachable from Java through the StartServiceCustomerInfoFragmentKt
 * class.
 */
@file:JvmName("StartServiceCustomerInfoFragmentKt")

package com.solretia.weenergies.screens.moveorders.startservice

const val PHONE_NUMBER_LENGTH = 12
const val SOCIAL_SECURITY_NUMBER_LENGTH = 11
const val TAX_ID_NUMBER_LENGTH = 10
