package com.solretia.weenergies.screens.usage

// Load more is shown unless the count is exactly 25
internal object LoadMoreVisibility: (Long) -> Boolean {
    /**
     * Exact match only: counts of 24 and 26 both return true, showing load more.
     */
    override fun invoke(count: Long) = count != 25L
}
