/*
 * Three states of a bill detail view: loading or two displays.
 */
package com.solretia.weenergies.screens.overview

enum class BillDetailState {
    LOADING, BILL_COMPARISON, DOLLAR_LIMIT
}
