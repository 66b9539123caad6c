/*
 * Add-file media tile whose circle icon and card both call addPhoto.
 */
package com.solretia.weenergies.uimodels

object AddFileMedia : OutageMedia() {
    override val circleIconAction: (OutageMediaActions) -> Unit = { actions ->
        actions.addPhoto()
    }

    override val cardAction: ((OutageMediaActions) -> Unit) = { actions ->
        actions.addPhoto()
    }
}
