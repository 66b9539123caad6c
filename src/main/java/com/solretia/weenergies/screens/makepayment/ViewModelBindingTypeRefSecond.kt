/*
 * A second type token for MakePaymentViewModel, of the same type as ViewModelBindingTypeRef.
 */
package com.solretia.weenergies.screens.makepayment

import org.kodein.di.TypeReference

class ViewModelBindingTypeRefSecond : TypeReference<MakePaymentViewModel>()
