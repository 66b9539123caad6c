/*
 * Matches a cache key to an account key only when both strings are equal.
 */
package com.solretia.weenergies

object AccountKeyEqualityMatcher : (String, String) -> Boolean {
    override fun invoke(accountKey: String, cacheKey: String) = accountKey == cacheKey
}
