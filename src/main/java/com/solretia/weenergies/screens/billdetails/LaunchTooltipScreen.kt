/*
 * Delegates to the Navigator's launchTooltipScreen through a member reference; the right side of
 * each emitted Either is a BillTooltipInfo.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillTooltipInfo
import org.reactivestreams.Publisher

private object LaunchTooltipScreen : (BillDetailViewModel.Navigator) -> Publisher<Either<UIError, BillTooltipInfo>> by BillDetailViewModel.Navigator::launchTooltipScreen
