/*
 * Kodein type token for a Bills SuccessOnlyCache keyed by a Triple of a String and two
 * ZonedDateTime values.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference
import org.threeten.bp.ZonedDateTime

class BillsCacheType : TypeReference<SuccessOnlyCache<Triple<String,ZonedDateTime, ZonedDateTime>, Bills>>()
