/*
 * Kodein type token for a Transactions SuccessOnlyCache keyed by a Triple of a String and two
 * ZonedDateTime values.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference
import org.threeten.bp.ZonedDateTime

class TransactionsCacheType : TypeReference<SuccessOnlyCache<Triple<String,ZonedDateTime, ZonedDateTime>, Transactions>>()
