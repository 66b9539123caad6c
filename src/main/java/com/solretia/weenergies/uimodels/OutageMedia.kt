/*
 * Base for outage media items, each holding card and circle-icon handlers that receive an
 * OutageMediaActions.
 */
package com.solretia.weenergies.uimodels

sealed class OutageMedia {
    abstract val cardAction: (OutageMediaActions) -> Unit
    abstract val circleIconAction: (OutageMediaActions) -> Unit
}
