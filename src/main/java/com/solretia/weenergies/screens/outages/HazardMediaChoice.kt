/*
 * Sources the user can pick media from: camera or gallery.
 */
package com.solretia.weenergies.screens.outages

enum class HazardMediaChoice {
    CAMERA,
    GALLERY
}
