/*
 * Single shared BillComparisonItem instance that carries no data of its own.
 */
package com.solretia.weenergies.uimodels

object EmptyBillComparisonItem : BillComparisonItem()
