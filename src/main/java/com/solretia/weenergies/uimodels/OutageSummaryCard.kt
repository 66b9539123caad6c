/*
 * Root type for outage summary card states, extended by a hidden singleton and a detailed valid
 * state.
 */
package com.solretia.weenergies.uimodels

sealed class OutageSummaryCard
