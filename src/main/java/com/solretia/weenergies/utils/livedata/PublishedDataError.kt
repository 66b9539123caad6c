/*
 * Carries a stream failure; LiveDataSubscription forwards it to onError.
 */
package com.solretia.weenergies.utils.livedata

class PublishedDataError<T>(val error: Throwable): PublishedData<T>()
