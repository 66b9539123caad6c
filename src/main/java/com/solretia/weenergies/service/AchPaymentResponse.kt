/*
 * Maps a result code and scheduled payment id from nested JsonPath locations; the id defaults to
 * empty.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.utils.JsonPath

data class AchPaymentResponse(
    @JsonPath("ScheduleACHPaymentResponse/ScheduleACHPaymentResult/ResultCode")
    val resultCode: Int,
    @JsonPath("ScheduleACHPaymentResponse/ScheduleACHPaymentResult/ScheduledACHPaymentId")
    val transactionId: String = ""
)
