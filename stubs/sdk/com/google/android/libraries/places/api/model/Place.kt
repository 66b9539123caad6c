// Stand-in for Places autocomplete (com.google.android.libraries.places.api.model): Place and its address components.
package com.google.android.libraries.places.api.model

class Place internal constructor(
    val id: String?,
    val address: String?,
    val addressComponents: AddressComponents?
) {
    /**
     * Only three fields, unlike the SDK's Place.Field, which also has name, lat/lng and more.
     */
    enum class Field { ID, ADDRESS, ADDRESS_COMPONENTS }

    companion object {
        private val STREET = Regex("""(\d+[A-Za-z]?)\s+(.+)""")
        private val STATE_ZIP = Regex("""(?:([A-Za-z]{2})\s+)?(\d{5})(?:-(\d{4}))?""")
        private val STATE = Regex("""[A-Za-z]{2}""")

        /**
         * The place for an address typed as "231 Main St, Milwaukee, WI 53202-1234[, Country]": the
         * first part is the number and street, then the city, the state and ZIP (+4), and a country.
         * Only the [fields] asked for are filled.
         */
        internal fun fromTypedAddress(text: String, fields: List<Field>): Place {
            val components = mutableListOf<AddressComponent>()
            fun add(name: String?, vararg types: String) {
                // Name and short name get the same text, unlike Places, where they can differ,
                // such as a full state name and its abbreviation.
                if (!name.isNullOrEmpty()) components += AddressComponent(name, name, types.toList())
            }
            val parts = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            parts.firstOrNull()?.let { street ->
                val match = STREET.matchEntire(street)
                add(match?.groupValues?.get(1), "street_number")
                add(match?.groupValues?.get(2) ?: street, "route")
            }
            var city: String? = null
            var state: String? = null
            parts.drop(1).forEach { part ->
                val zip = STATE_ZIP.matchEntire(part)
                when {
                    zip != null -> {
                        state = zip.groupValues[1].uppercase().ifEmpty { state }
                        add(zip.groupValues[1].uppercase(), "administrative_area_level_1", "political")
                        add(zip.groupValues[2], "postal_code")
                        add(zip.groupValues[3], "postal_code_suffix")
                    }
                    city != null && state == null && STATE.matches(part) ->
                        state = part.uppercase().also { add(it, "administrative_area_level_1", "political") }
                    city == null -> city = part.also { add(it, "locality", "political") }
                    else -> add(part, "country", "political")
                }
            }
            return Place(
                id = if (Field.ID in fields) "typed:" + text.trim() else null,
                address = if (Field.ADDRESS in fields) text.trim() else null,
                addressComponents = if (Field.ADDRESS_COMPONENTS in fields) AddressComponents(components) else null
            )
        }
    }
}

class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AddressComponent internal constructor(val name: String, val shortName: String?, val types: List<String>)
