/*
 * Exposes the Navigator's launchBillHistoryScreen as a function object; its publisher carries
 * either a UIError or BillHistoryActivity.Parameters.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import org.reactivestreams.Publisher

private object LaunchBillHistoryScreen : (BillDetailViewModel.Navigator) -> Publisher<Either<UIError, BillHistoryActivity.Parameters>> by BillDetailViewModel.Navigator::launchBillHistoryScreen
