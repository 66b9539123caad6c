package com.solretia.weenergies.screens.billdetails

/**
 * Being const, the value is inlined at each use, so callers see it at compile time.
 */
const val REQUEST_CODE_BILL_HISTORY = 1
private const val LAUNCH_BROWSER_TAG = "Launch Browser"
