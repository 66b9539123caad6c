/*
 * Maps a single boolean, located by the slash-separated JsonPath annotation, from a response.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class StopServiceCanAutocompleteResponse(
    @JsonPath("CanAutoCompleteResponse/CanAutoCompleteResult/CanAutoComplete") val canAutoComplete: Boolean
)
