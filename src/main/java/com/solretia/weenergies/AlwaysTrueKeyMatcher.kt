/*
 * Matches every cache key to every account key, ignoring both arguments.
 */
package com.solretia.weenergies

object AlwaysTrueKeyMatcher : (String, String) -> Boolean {
    override fun invoke(accountKey: String, cacheKey: String) = true
}
