/*
 * Holds whether autopay is restricted, plus autopay content that may be null.
 */
package com.solretia.weenergies.models

data class AutopayStatus(val isRestricted: Boolean, val content: AutopayContent?)
