/*
 * Gives Gson one shared factory for enum types that marks a fallback constant. For each concrete
 * enum class it looks for the one constant annotated with EnumDefault and, if it finds one, wraps
 * Gson's normal adapter so unreadable values decode to that constant. Enums with no marked
 * constant get null, so Gson picks its usual adapter. Two marked constants raise an AssertionError
 * when the adapter is requested.
 */
package com.solretia.weenergies.utils

import com.google.gson.TypeAdapterFactory
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

class EnumWithDefaultTypeAdapterFactory private constructor() {
    companion object {
        /**
         * Every call returns the same factory instance.
         */
        operator fun invoke(): TypeAdapterFactory = ENUM_WITH_DEFAULT_FACTORY
    }
}

private val ENUM_WITH_DEFAULT_FACTORY =
    object : TypeAdapterFactory {
      override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? =
          if (!Enum::class.java.isAssignableFrom(typeToken.rawType) ||
              typeToken.rawType == Enum::class.java) null
          else
              @Suppress("UNCHECKED_CAST")
                  getTypeAdapter(typeToken.rawType as Class<T>) {
                    // getDelegateAdapter skips this factory, so the wrapped adapter is the one
                    // Gson would otherwise use and lookup does not loop back here. It runs only
                    // when a default exists.
                    gson.getDelegateAdapter(this, typeToken)
                  }
    }

// Wraps the delegate adapter around the single constant marked @EnumDefault; null when no constant is marked.
private fun <T> getTypeAdapter(clazz: Class<T>, delegate: () -> TypeAdapter<T>): TypeAdapter<T>? =
    clazz.enumConstants
        ?.fold(none<T>()) { acc, e ->
          val default = extractDefault(clazz, e)
          // For enum A, B, C with only B marked, the accumulator goes from None to None to Some(B)
          // and stays Some(B). Marking C as well would throw at C.
          when (acc) {
            is None -> default
            is Some ->
                when (default) {
                  is None -> acc
                  is Some ->
                      throw AssertionError(
                          "Default for $clazz already set to ${acc.t} and cannot be reassigned to $e")
                }
          }
        }
        ?.map { default -> EnumWithDefaultTypeAdapter(default, delegate()) }
        ?.orNull()

private fun <T> extractDefault(clazz: Class<T>, enumConst: T): Option<T> =
      if (clazz.getField((enumConst as Enum<*>).name).getAnnotation(EnumDefault::class.java) != null)
             enumConst.some()
         else none()
