/*
 * Wraps another Gson adapter. Writing passes straight through, and reading returns the given
 * default when the delegate yields null, as Gson's enum adapter does for unknown names.
 */
package com.solretia.weenergies.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class EnumWithDefaultTypeAdapter<T>(private val defaultValue: T, private val delegate: TypeAdapter<T>) : TypeAdapter<T>() {

    override fun write(writer: JsonWriter, value: T) = delegate.write(writer, value)

    override fun read(reader: JsonReader?): T = delegate.read(reader) ?: defaultValue
}
