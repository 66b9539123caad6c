/*
 * Data-payload keys from which the messaging service reads a push's title and body.
 */
package com.solretia.weenergies.notifications

internal const val KEY_TWILIO_TITLE = "twi_title"

internal const val KEY_TWILIO_BODY = "twi_body"
