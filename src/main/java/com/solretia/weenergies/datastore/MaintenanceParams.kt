/*
 * Plain value holder pairing a Boolean flag with a title and a message string.
 */
package com.solretia.weenergies.datastore

data class MaintenanceParams(
    val boolean: Boolean,
    val title: String,
    val message: String
)
