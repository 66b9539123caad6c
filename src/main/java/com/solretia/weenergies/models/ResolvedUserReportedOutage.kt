package com.solretia.weenergies.models

import org.threeten.bp.ZonedDateTime

/**
 * An outage reported by the user.
 *
 * @see ReportedOutage
 */
data class ResolvedUserReportedOutage(

  /**
   * Number of customers affected by the outage.
   */
  override val customersAffected: Int,

  /**
   * The time when the outage started.
   */
  override val outageStartTime: ZonedDateTime,

  /**
   * The time when the outage was last updated.
   */
  override val lastUpdated: ZonedDateTime,

  /**
   * Time when the outage is estimated to be restored.
   */
  override val estimatedRestorationTime: ZonedDateTime?,

  /** Whether the estimated restoration time is a global ERT. */
  override val isGlobalErt: Boolean,

  /**
   * Abbreviated status of the outage.
   */
  override val statusShort: String?,

  /**
   * Long status of the outage.
   */
  override val statusLong: String?,

  /**
   * Reported cause of the outage.
   */
  override val cause: String?

) : ReportedOutage()
