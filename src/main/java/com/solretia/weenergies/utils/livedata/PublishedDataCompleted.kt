package com.solretia.weenergies.utils.livedata

/**
 * Completion after values: the stream ended without changing the current value.
 */
internal object PublishedDataCompleted : PublishedData<Nothing>()
