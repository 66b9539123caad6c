package com.solretia.weenergies.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads the fields marked with [JsonPath] from their nested paths (the first of the primary and
 * alternate paths that is present wins); every other field is read by Gson under its own name.
 * Classes without such fields are left to the other factories. Writing is plain Gson.
 */
class JsonPathTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val fieldInfos = FieldInfo.of(type.rawType, gson)
        if (fieldInfos.isEmpty()) return null

        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T {
                val jsonElement = elementAdapter.read(reader)
                val result = delegate.fromJsonTree(jsonElement)
                if (result != null) {
                    fieldInfos.forEach { it.set(result, jsonElement) }
                }
                return result
            }
        }
    }
}
