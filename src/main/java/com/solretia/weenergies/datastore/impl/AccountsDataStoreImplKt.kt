/*
 * Defines two string constants for non-payment shut-off status values.
 */
@file:JvmName("AccountsDataStoreImplKt")

package com.solretia.weenergies.datastore.impl

const val NON_PAYMENT_SHUT_OFF_PENDING = "Pending"
const val NON_PAYMENT_SHUT_OFF_YES = "Yes"
