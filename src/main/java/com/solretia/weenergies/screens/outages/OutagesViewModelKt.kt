@file:JvmName("OutagesViewModelKt")

package com.solretia.weenergies.screens.outages

// String resource id of the outages URL.
const val OUTAGES_URL = 2131952343
