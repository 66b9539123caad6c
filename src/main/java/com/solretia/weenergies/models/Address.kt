package com.solretia.weenergies.models

/**
 * Data model to hold info about the generic address used throughout different flows in the app
 */
data class Address(
    /**
     * Holds the street name
     */
    val street: String,
    /**
     * Holds the house number
     */
    val number: String,
    /**
     * Holds additional info about the unit number, such as apartment number etc.
     * Can be null
     */
    val unitNumber: String? = null,
    /**
     * Holds the neighbourhood
     */
    val neighbourhood: String,
    /**
     * Holds name of the city
     */
    val city: String,
    /**
     * Holds the short name of the state
     */
    val stateShort: String,
    /**
     * Holds zipcode for this address
     */
    val zipCode: String,
    /**
     * Holds name of the country this address is in
     */
    val country: String,
    /**
     * Optional country code
     */
    val countryShort: String?,
    /**
     * Can hold info about P.O. Box
     */
    val poBoxNumber: String? = null,
    /**
     * Can hold info about the city based on P.O. Box
     */
    val poBoxCity: String? = null,
    /**
     * Holds complete human-readable info about this address
     */
    val fullAddress: String? = null,
    val isSameAsMoveAddress: Boolean = false
) {

    /**
     * A P.O. Box replaces the street line and poBoxCity replaces the city line. The unit line
     * appears only when non-null. E.g. street "Main St", city "Town", stateShort "WI", zipCode
     * "53000", country "USA" gives "Main St\nTown WI 53000\nUSA".
     */
    fun formatted() =
        "${poBoxNumber?.let { "P.O. Box $poBoxNumber" } ?: street}" +
                "${unitNumber?.let { "\n$unitNumber" } ?: ""}" +
                "${"\n${poBoxCity ?: "$city $stateShort $zipCode"}"}" +
                "\n$country"

    fun line1() =
        "${poBoxNumber?.let { " P.O. Box $poBoxNumber" } ?: street}"

    /**
     * Gives an empty string, not "null", when there is no unit.
     */
    fun line2() =
        "${unitNumber ?: ""}"

    /**
     * Uses the same fallback as formatted(). A non-null poBoxCity wins over city, state and zip,
     * even when blank.
     */
    fun line3() =
        "${poBoxCity ?: "$city $stateShort $zipCode"}"

    companion object {

        /**
         * Generates an empty, default address for UI purposes
         */
        fun initEmpty() = Address(
            street = "",
            number = "",
            unitNumber = null,
            neighbourhood = "",
            city = "",
            stateShort = "",
            zipCode = "",
            poBoxNumber = null,
            poBoxCity = null,
            country = "",
            countryShort = ""
        )

    }
}
