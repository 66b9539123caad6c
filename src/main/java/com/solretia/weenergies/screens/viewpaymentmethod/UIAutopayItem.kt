/*
 * Stateless autopay row entry; every use shares this one instance.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

object UIAutopayItem: UIPaymentListItem()
