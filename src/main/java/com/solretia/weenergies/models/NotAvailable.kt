package com.solretia.weenergies.models

/**
 * Object defining an outage state that is not available
 */
object NotAvailable : Outage()
