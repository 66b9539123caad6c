package com.solretia.weenergies.datastore

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.models.BannerCard
import io.reactivex.Single

/**
 * Wraps the business logic dedicated to handling Banner Cards.
 */
interface BannerCardDataStore {
    /**
     * If enabled and there are any Banner cards marked as top-visible and not being a) expired,
     * b) deferred, c) or marked as done, retrieves the "top" item from the list of possible Banner
     * cards to present.
     *
     * @return [BannerCard] that's located at the top position in list of Banner cards.
     */
    fun getTopBannerCard(): Single<Either<DataError, Option<BannerCard>>>

    /**
     * If enabled and the [BannerCard] is marked as top-visible, mark it as Done - dismisses it.
     */
    fun markAsDone(bannerCard: BannerCard): Single<Unit>
}
