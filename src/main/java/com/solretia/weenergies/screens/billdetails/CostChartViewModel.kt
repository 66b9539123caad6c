package com.solretia.weenergies.screens.billdetails

const val COST_CHART_SCALE_S = 50
const val COST_CHART_SCALE_M = 100
const val COST_CHART_SCALE_L = 500
const val COST_MIN_BILLS_FOR_COMPARISON = 13

const val COST_CHARGE_THRESHOLD_LOW = 750
const val COST_CHARGE_THRESHOLD_HIGH = 1500
