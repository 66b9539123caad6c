/*
 * A Kodein type token that keeps PaymentMethod as a lookup type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentMethod

import org.kodein.di.TypeReference

class PaymentMethodTypeReference : TypeReference<PaymentMethod>()
