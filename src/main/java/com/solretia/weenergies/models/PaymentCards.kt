/*
 * Maps a response whose card list, more-pages flag and total count sit under a nested sources
 * object, reached through JsonPath.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath

data class PaymentCards(
        @JsonPath("sources/data")
        val cards: List<PaymentMethod>?,

        @SerializedName("id")
        val id: String? = null,
        @SerializedName("default_source")
        val defaultCardId: String? = null,
        @JsonPath("sources/has_more")
        val hasMore: Boolean? = false,
        @JsonPath("sources/total_count")
        val totalCount: Int? = 0
)
