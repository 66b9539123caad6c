/*
 * Bill history month counts: default 13, maximum 25, storm mode 3.
 */
@file:JvmName("BillsDataStoreKt")

package com.solretia.weenergies.datastore

const val DEFAULT_MONTHS_HISTORY = 13L

const val MAX_MONTHS_HISTORY = 25L

const val STORM_MODE_MONTHS_HISTORY = 3L
