/*
 * Season values; PhotographyProvider maps INVALID to the summer images.
 */
package com.solretia.weenergies.utils

enum class Season { SPRING, SUMMER, FALL, WINTER, INVALID }
