package com.solretia.weenergies.service.retrofit

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Similar to json.NULL but works for a slightly different reason.
 * If Retrofit has been given a Unit class and gets an empty response from
 * the service, we want to do nothing and keep on ticking.
 * this is used for "no response" situations.
 */
internal object NoContentDeserializer : TypeAdapter<Unit>() {
	/**
	 * Writes nothing, so serializing Unit adds no JSON.
	 */
	override fun write(writer: JsonWriter, value: Unit?) {}
	/**
	 * Any body, including an empty one or one that is not an object, yields Unit, because
	 * endObject errors are swallowed.
	 */
	override fun read(reader: JsonReader) {
		// Exit any JSON object the reader may be "in"; there is nothing to read.
		try {
			reader.endObject()
		} catch (e: Exception) {
			// Do nothing. No content here!
		}
	}
}
