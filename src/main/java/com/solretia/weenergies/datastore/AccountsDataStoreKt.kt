/*
 * Holds the account count threshold constant, set to 5.
 */
@file:JvmName("AccountsDataStoreKt")

package com.solretia.weenergies.datastore

const val MANY_ACCOUNTS_THRESHOLD = 5
