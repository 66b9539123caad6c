/*
 * Binds fields marked with the JsonPath annotation to values found by walking slash-separated
 * paths through a Gson JSON tree. `of` scans a class's declared fields, makes each annotated one
 * accessible, and pairs it with a Gson adapter for the field's generic type. `set` then tries the
 * primary path and its alternates, and converts the first element that resolves into the field's
 * value.
 */
package com.solretia.weenergies.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field

internal class FieldInfo
private constructor(jsonPath: String, alternatives: Array<String>, val field: Field, val typeAdapter: TypeAdapter<*>) {

    // The primary path comes first, then the alternates. Each one is split on "/", so a blank
    // segment such as the one in "a//b" or "a/" throws at construction.
    private val splitJsonPaths: List<List<String>> =
            (listOf(jsonPath) + alternatives) .map { str ->
        val split = str.split("/")
        split
            .forEach {
                if (it.trim().length == 0)
                    throw IllegalStateException(
                        "@JsonPath(\"$str\") on ${field.declaringClass.name}#${field.name} has an invalid path.")
            }
                split
     }

    fun <T> set(dataObject: T, jsonElement: JsonElement) {
        // The first of the primary and alternate paths that resolves to an element wins.
        val jsonValue = splitJsonPaths
            .asSequence()
            .map { splitJsonPath ->
              var element: JsonElement? = jsonElement
              for (pathComponent in splitJsonPath) {
                // A non-object on the way, such as an array or primitive, ends that path with
                // null.
                element = when (element) {
                  is JsonObject -> element[pathComponent]
                  else -> null
                }
              }
              element
            }
            .firstOrNull { it != null }
        // When no path resolves, the field keeps its current value.
        if (jsonValue != null) {
            field.set(dataObject, typeAdapter.fromJsonTree(jsonValue))
        }
    }

    companion object {
        fun of(clazz: Class<*>, gson: Gson): Collection<FieldInfo> {
            return clazz.declaredFields.asSequence()
                .map { field -> field to field.getAnnotation(JsonPath::class.java) }
                .filter { (_, jsonPathAnnotation) -> jsonPathAnnotation != null }
                .map {(field, jsonPathAnnotation) ->
                    field.isAccessible = true
                    // The adapter is looked up from the generic type, so a field such as
                    // List<String> keeps its element type.
                    FieldInfo(jsonPathAnnotation.value,
                        jsonPathAnnotation.alternates,
                        field,
                        gson.getAdapter(TypeToken.get(field.genericType)))
                }.toList()
        }
    }
}
