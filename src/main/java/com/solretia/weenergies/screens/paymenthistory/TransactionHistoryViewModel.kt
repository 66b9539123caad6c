package com.solretia.weenergies.screens.paymenthistory

/**
 * Header ids share the key space with transaction ids.
 */
private const val PROCESSED_HEADER_ID = "PROCESSED"
private const val PENDING_HEADER_ID = "PENDING"
private const val SCHEDULED_HEADER_ID = "SCHEDULED"
