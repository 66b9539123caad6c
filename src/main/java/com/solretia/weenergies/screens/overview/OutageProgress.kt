/*
 * Two progress stages that the outage card's progress bar can display.
 */
package com.solretia.weenergies.screens.overview

enum class OutageProgress { ONE, TWO }
