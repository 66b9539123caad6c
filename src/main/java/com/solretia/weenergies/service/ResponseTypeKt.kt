/*
 * Fixes the Java class name and holds the ResponseType query key that TransactionService shares.
 */
@file:JvmName("ResponseTypeKt")

package com.solretia.weenergies.service

const val ResponseTypeParam = "ResponseType"
