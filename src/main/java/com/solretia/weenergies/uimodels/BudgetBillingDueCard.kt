/*
 * Models a budget-billing due card. Its amount passes up to BillDetailGroupItem alongside a title,
 * line items and an optional tooltip resource.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes
import com.solretia.weenergies.utils.StringResource

data class BudgetBillingDueCard(
  override val amount: StringResource,
  @StringRes val titleId: Int,
  val items: List<BillDetailLineItem>,
  @StringRes val tooltipDescriptionId: Int?
) : BillDetailGroupItem(amount)
