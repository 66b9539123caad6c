/*
 * Holds one value per season, each field typed as its own SeasonType subtype.
 */
package com.solretia.weenergies.utils

data class Photography(
    val winter:  SeasonType.Winter,
    val summer:  SeasonType.Summer,
    val fall:    SeasonType.Fall,
    val spring:  SeasonType.Spring
)
