/*
 * Extension properties turn dollar and usage numbers into StringResource values that pick a
 * positive or negative format string and pass it a magnitude. The JvmName functions give Java
 * callers direct entry points.
 */
@file:JvmName("BillBreakdownKt")

package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource
import kotlin.math.absoluteValue

/**
 * The sign picks the format and the magnitude fills it, so -12.5 gives the negative format with
 * 12.5.
 */
val Double.toDollarAmountResource: StringResource
    get() = if (this >= 0) StringResource(R.string.bill_details_currency_format_positive, this)
    else StringResource(R.string.bill_details_currency_format_negative, -this)

/**
 * These two forms and the property getter would all compile to the same static signature, so each
 * one gets its own JVM name.
 */
@JvmName("toDollarAmountResourceOf") fun getToDollarAmountResource(amount: Double) = amount.toDollarAmountResource
@JvmName("toDollarAmountResourceFun") fun Double.getToDollarAmountResource() = toDollarAmountResource

val Double.toNonNegativeDollarAmountResource: StringResource
    get() = StringResource(R.string.bill_details_currency_format_positive, this.absoluteValue)

@JvmName("toNonNegativeDollarAmountResourceOf") fun getToNonNegativeDollarAmountResource(amount: Double) = amount.toNonNegativeDollarAmountResource

val Double.toNegativeDollarAmountResource: StringResource
    get() = StringResource(R.string.bill_details_currency_format_negative, this.absoluteValue)

/**
 * This reverses the sign, so -3.0 shows 3.0 in the positive format and 3.0 shows 3.0 in the
 * negative format.
 */
val Double.toInverseAmountResource: StringResource
    get() = if (this < 0) StringResource(R.string.bill_details_currency_format_positive, this * -1)
    else StringResource(R.string.bill_details_currency_format_negative, this)

val Double.toGasUsageResource: StringResource
    get() = StringResource(R.string.usage_bill_history_gas_format, this.absoluteValue)

val Int.toElectricUsageResource: StringResource
	get() = StringResource(R.string.usage_bill_history_electric_format, this.absoluteValue)
