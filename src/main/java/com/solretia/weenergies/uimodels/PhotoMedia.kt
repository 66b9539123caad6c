/*
 * Represents an attached outage photo by its URI: tapping the card views it, and tapping the
 * circle icon removes it.
 */
package com.solretia.weenergies.uimodels

import android.net.Uri

data class PhotoMedia(
        val uri: Uri
): OutageMedia() {

    override val cardAction: (OutageMediaActions) -> Unit = { ui ->
        ui.viewImage(this)
    }

    override val circleIconAction: (OutageMediaActions) -> Unit = { ui ->
        ui.removeImage(this)
    }
}
