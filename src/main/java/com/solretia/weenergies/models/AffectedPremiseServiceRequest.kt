/*
 * Gson writes this as a CreateServiceOrderDTO object that holds the premise services under
 * AffectedPremiseServiceList.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class AffectedPremiseServiceRequest(
    @SerializedName("CreateServiceOrderDTO")
    val content: AffectedPremiseServiceListContent
) {

    /**
     * Lets callers pass a bare list, which is wrapped in the nested content.
     */
    constructor(premiseService: List<PremiseService>) : this(AffectedPremiseServiceListContent(premiseService))

    data class AffectedPremiseServiceListContent(
        @SerializedName("AffectedPremiseServiceList")
        val paymentInstallments: List<PremiseService>
    )
}
