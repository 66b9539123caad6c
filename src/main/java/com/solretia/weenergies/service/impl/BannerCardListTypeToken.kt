/*
 * Captures the generic type List<BannerCard> so Gson can deserialize a JSON array of banner cards.
 */
package com.solretia.weenergies.service.impl

import com.google.gson.reflect.TypeToken
import com.solretia.weenergies.models.BannerCard

class BannerCardListTypeToken : TypeToken<List<BannerCard>>()
