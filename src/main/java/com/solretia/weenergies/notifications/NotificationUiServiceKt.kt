/*
 * Fixed id for the group summary; reusing it makes every post replace the same summary.
 */
package com.solretia.weenergies.notifications

const val GROUP_SUMMARY_ID = 0
