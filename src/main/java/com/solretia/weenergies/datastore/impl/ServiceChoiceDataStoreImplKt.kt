/*
 * Defines the brand key MERC_BRAND as a compile-time string constant.
 */
package com.solretia.weenergies.datastore.impl

const val MERC_BRAND = "merc"
