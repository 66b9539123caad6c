/*
 * Passes each Either of a UIError or an optional BannerCard directly to
 * OverviewFragment.showBannerCard, keeping a reference to the fragment.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.models.BannerCard

internal class ShowBannerCardReference(private val fragment: OverviewFragment) :
    (Either<UIError, Option<BannerCard>>) -> Unit {
    override fun invoke(either: Either<UIError, Option<BannerCard>>) =
        fragment.showBannerCard(either)
}
