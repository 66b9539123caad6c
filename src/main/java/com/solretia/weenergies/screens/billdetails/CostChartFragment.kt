package com.solretia.weenergies.screens.billdetails

const val USAGE_EDGE_BOUNDARY = 16
