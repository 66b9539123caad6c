/*
 * Maps a Navigator to its launchPhoneNumberScreen publisher, which emits either a UIError or a
 * WecPhoneNumber, through an unbound member reference.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.WecPhoneNumber
import org.reactivestreams.Publisher

private object LaunchPhoneNumberScreen : (BillDetailViewModel.Navigator) -> Publisher<Either<UIError, WecPhoneNumber>> by BillDetailViewModel.Navigator::launchPhoneNumberScreen
