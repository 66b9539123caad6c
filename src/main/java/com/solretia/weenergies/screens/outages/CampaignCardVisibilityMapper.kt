/*
 * Turns a loaded account and its preferences into the campaign card's visibility, wrapped for the
 * UI. On success it carries the View constant from CampaignVisibilityMapper; any data failure
 * becomes a UI error instead.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference

internal object CampaignCardVisibilityMapper :
    (Either<DataError, Pair<Account, List<AccountPreference>>>) -> Either<UIError, Int> {
    /**
     * Only a no-internet data error maps to UIError.NoInternet; every other DataError collapses
     * into UIError.General, so the UI cannot tell those failures apart.
     */
    override fun invoke(accountAndCampaignDataModel: Either<DataError, Pair<Account, List<AccountPreference>>>): Either<UIError, Int> =
        when (val visibility = accountAndCampaignDataModel.map(CampaignVisibilityMapper)) {
            is Either.Right -> visibility.b.uiModelSuccess
            is Either.Left ->
                (if (visibility.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }
}
