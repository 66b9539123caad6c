/*
 * Declares the navigation processors an implementer exposes, one for each FrcAction that leads
 * somewhere; STATIC, DISMISS and UNKNOWN have none.
 */
package com.solretia.weenergies.models

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.view.WecPhoneNumber

interface FrcActionNavigator {

    val actionMyBill: NavigatorProcessor<Either<UIError, Unit>>

    val actionUsage: NavigatorProcessor<Either<UIError, Unit>>

    val actionOutage: NavigatorProcessor<Either<UIError, Unit>>

    val actionSettings: NavigatorProcessor<Either<UIError, Unit>>

    /**
     * Make payment and open webpage carry a String, call support a phone number, the rest Unit;
     * each can carry a UIError instead.
     */
    val actionMakePayment: NavigatorProcessor<Either<UIError, String>>

    val actionCallSupport: NavigatorProcessor<Either<UIError, WecPhoneNumber>>

    val actionOpenWebpage: NavigatorProcessor<Either<UIError, String>>

}
