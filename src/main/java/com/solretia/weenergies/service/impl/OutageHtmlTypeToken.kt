/*
 * Captures OutageHtml as a Gson type token for deserializing that model.
 */
package com.solretia.weenergies.service.impl

import com.google.gson.reflect.TypeToken
import com.solretia.weenergies.models.OutageHtml

class OutageHtmlTypeToken : TypeToken<OutageHtml>()
