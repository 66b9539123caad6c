/*
 * Singleton ContextualCard built from the number 1 and string paperlessBilling.
 */
package com.solretia.weenergies.models

object PaperFreeBillingCard: ContextualCard(1, "paperlessBilling")
