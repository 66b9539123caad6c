/*
 * Defines access to remotely configured feature flags, messages and banner cards. refreshConfig
 * and fetchConfig report failure as a DataError on the Left or success as Unit on the Right. The
 * properties are plain getters with no Single, so they return whatever the implementation holds
 * when read.
 */
package com.solretia.weenergies.service

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.models.OutageHtml
import io.reactivex.Single

/**
 * Default interval handed to fetchConfig when the caller passes none; private to this file.
 */
private const val CACHE_INTERVAL = 43200L

interface RemoteConfigService {
    fun refreshConfig(): Single<Either<DataError, Unit>>
    fun fetchConfig(interval: Long = CACHE_INTERVAL): Single<Either<DataError, Unit>>

    val isStripePaymentEnabled: Boolean

    val isBankAccountPaymentEnabled: Boolean

    val isPaperFreeAutoEnrollEnabled: Boolean

    val isAutopayEnabled: Boolean

    val isBudgetBillingEnabled: Boolean

    val isMoveServiceEnabled: Boolean

    val moveServiceDisabledText: String

    val isStopServiceEnabled: Boolean

    val stopServiceDisabledText: String

    val isStartServiceEnabled: Boolean

    val startServiceDisabledText: String

    val isServiceChoiceEnabled: Boolean

    val isDisableHazardReportingEnabled: Boolean

    val isDisableOutageReportingEnabled: Boolean

    /**
     * Unlike the other disabled-feature texts, this message is an OutageHtml rather than a String.
     */
    val disableOutageReportingMessage: OutageHtml

    val isStormModeEnabled: Boolean

    val isStormModeOutagesOnlyEnabled: Boolean

    val paymentArrangementFixedPlusCurrentMessage: String

    val paymentArrangementFixedMessage: String

    val isPayArrangementsEnabled: Boolean

    val bankAccountPaymentMessage: String

    val stripePaymentMessage: String

    val outageOnlyElectricIntro: String

    val outageOnlyGasIntro: String

    val outageAndPaymentElectricIntro: String

    val outageAndPaymentGasIntro: String

    val outageAndPaymentGasOpCoIntro: String

    val bannerCards: List<BannerCard>

    val isAdvancedOutagesEnabled: Boolean
}
