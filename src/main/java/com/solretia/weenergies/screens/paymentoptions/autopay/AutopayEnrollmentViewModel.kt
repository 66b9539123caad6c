package com.solretia.weenergies.screens.paymentoptions.autopay

const val MAX_AUTOPAY_INELIGIBILITY_REASONS = 3
/**
 * Joined after the prefix, reasons read as "• A<br><br>• B", one per paragraph.
 */
private const val INELIGIBILITY_REASON_SEPARATOR = "<br><br>• "
private const val INELIGIBILITY_REASON_PREFIX = "• "
