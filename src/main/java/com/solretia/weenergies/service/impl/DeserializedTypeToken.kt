/*
 * Captures Any as a Gson type token, so JSON deserializes into Gson's untyped maps, lists and
 * primitives.
 */
package com.solretia.weenergies.service.impl

import com.google.gson.reflect.TypeToken

class DeserializedTypeToken : TypeToken<Any>()
