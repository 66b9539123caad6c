/*
 * Stateless singleton PaymentOptionCard subtype; every reference shares one instance.
 */
package com.solretia.weenergies.models

object EmptyCard : PaymentOptionCard("")
