/*
 * Holds one address record read from JSON by Gson. Each @SerializedName ties a Kotlin property to
 * its JSON key, so the property names can differ from the wire names.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * The String? properties may be absent from a record, and Gson leaves any missing field as null.
 */
data class MatchAddress(
    @SerializedName("PremiseId") val premiseId: String,
    @SerializedName("CompressedAddrTxt") val compressedAddress: String,
    @SerializedName("Duplicate") val duplicate: Boolean,
    @SerializedName("HouseNum") val houseNumber: String,
    @SerializedName("StreetNm") val streetName: String,
    @SerializedName("StreetTypeCd") val streetTypeCd: String?,
    @SerializedName("StreetDirPrefixCd") val streetDirPrefixCd: String?,
    @SerializedName("ApartmentTypeCd") val apartmentTypeCd: String?,
    @SerializedName("ApartmentNum") val apartmentNum: String?,
    @SerializedName("StateCd") val stateName: String,
    @SerializedName("CityNm") val cityName: String,
    @SerializedName("PostalCd") val zipCode: String,
    @SerializedName("PostalExtCd") val postalExtCd: String?
)
