/*
 * Defines the single budget-billing payment option card, keyed by budget_billing.
 */
package com.solretia.weenergies.models

object BudgetBillingCard : PaymentOptionCard("budget_billing")
