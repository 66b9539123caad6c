package com.solretia.weenergies.utils.livedata

/**
 * Private to this file, so no other file can produce or match this state.
 */
private object PublishedDataCompleted : PublishedData<Nothing>()
