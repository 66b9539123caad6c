package com.solretia.weenergies.utils

import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Recursively traverses a JSON object's keys for a given [targetKey] and returns the first instance of that key as a [JsonElement] in an [Option].
 */
fun JsonObject.findKey(targetKey: String): Option<JsonElement> {
    // Depth-first in key order: a nested match found earlier wins over a later top-level key.
    // Arrays are not searched.
    for (key in keySet()) {
        val keyValue = get(key)

        val result: Option<JsonElement> = when {
            // A key holding JSON null still counts as found.
            key == targetKey -> Some(keyValue)
            keyValue is JsonObject -> keyValue.findKey(targetKey)
            else -> none()
        }

        if (result.nonEmpty()) {
            return result
        }
    }
    return none()
}
