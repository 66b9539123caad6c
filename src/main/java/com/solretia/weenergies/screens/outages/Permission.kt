/*
 * Two permission states: none, or camera access.
 */
package com.solretia.weenergies.screens.outages

enum class Permission { NONE, CAMERA }
