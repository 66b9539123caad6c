/*
 * One emitted value, with isFinal set by its creator per emission.
 */
package com.solretia.weenergies.utils.livedata

class PublishedDataEmission<T>(val value: T, override val isFinal: Boolean) : PublishedData<T>()
