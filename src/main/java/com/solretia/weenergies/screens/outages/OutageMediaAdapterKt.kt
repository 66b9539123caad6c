/*
 * Holds the top-level permission-error flag that OutageMediaAdapter.changeErrorPermissionsState
 * writes.
 */
@file:JvmName("OutageMediaAdapterKt")

package com.solretia.weenergies.screens.outages

var hasErrorPermission: Boolean = false
