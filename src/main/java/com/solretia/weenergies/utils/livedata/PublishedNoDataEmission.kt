package com.solretia.weenergies.utils.livedata

/**
 * Special PublishedData case that indicates a normal completion of an Rx Stream.
 */
object PublishedNoDataEmission : PublishedData<Nothing>()
