/*
 * Wraps a string parser and formatter as a Gson adapter that maps JSON null both ways, and as a
 * Retrofit converter that formats values into strings.
 */
package com.solretia.weenergies.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import retrofit2.Converter

internal class DateTypesAdapter<T>
(
  val parser: (String) -> T,
  val formatter: (T) -> String,
) : TypeAdapter<T?>() {

  public val converter: Converter<T, String> =
    Converter { formatter(it) }

  override fun write(writer: JsonWriter, value: T?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.value(formatter(value))
    }
  }

  override fun read(reader: JsonReader): T? =
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull()
      null
    } else {
      reader.nextString().let(parser)
    }
}
