/*
 * Type token that lets Kodein resolve the MakePaymentViewModel binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import org.kodein.di.TypeReference

class ViewModelBindingTypeRef : TypeReference<MakePaymentViewModel>()
