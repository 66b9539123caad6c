/*
 * Matches a cache key made of a string and two date-times to an account by comparing only the
 * string part and ignoring both date-times.
 */
package com.solretia.weenergies

import org.threeten.bp.ZonedDateTime

object AccountKeyFirstMatcher : (String, Triple<String, ZonedDateTime, ZonedDateTime>) -> Boolean {
    override fun invoke(accountKey: String, cacheKey: Triple<String, ZonedDateTime, ZonedDateTime>) =
        accountKey == cacheKey.first
}
