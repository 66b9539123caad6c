/*
 * Builds the list of media tiles for the outage report from the attached photos, always wrapped as
 * a UI success.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.uimodels.AddFileMedia
import com.solretia.weenergies.uimodels.OutageMedia
import com.solretia.weenergies.uimodels.PhotoMedia

internal object MediaListToUiModel : (List<PhotoMedia>) -> Either<UIError, List<OutageMedia>> {
    override fun invoke(it: List<PhotoMedia>): Either<UIError, List<OutageMedia>> {
        // The add-file tile is shown until three photos are attached.
        return if (it.size == 3) {
            getUiModelSuccess(it)
        } else {
            getUiModelSuccess(it + AddFileMedia)
        }
    }
}
