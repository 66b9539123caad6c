package com.solretia.weenergies.utils

import org.json.JSONException
import org.json.JSONObject

/**
 * A wrapper that creates [JSONObject]s from strings.
 */
class JsonObjectFactory {
    /**
     * Throws JSONException when jsonString is not a valid JSON object.
     */
    @Throws(JSONException::class)
    fun get(jsonString: String) = JSONObject(jsonString)
}
