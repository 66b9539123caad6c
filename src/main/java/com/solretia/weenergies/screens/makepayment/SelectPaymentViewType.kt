/*
 * Maps each row kind in the payment selection list to a constructor reference that builds its view
 * holder from shared instance data.
 */
package com.solretia.weenergies.screens.makepayment

/**
 * Holders are built by calling createViewHolder(data), so each listed constructor must take one
 * SelectPaymentViewHolderInstanceData.
 */
enum class SelectPaymentViewType ( val createViewHolder : (data : SelectPaymentViewHolderInstanceData) -> SelectPaymentViewHolder<*>){
    AUTOPAY_ACCOUNT_HEADER (::AutopayAccountHeaderViewHolder),
    BANK_ACCOUNT_HEADER (::BankAccountHeaderViewHolder),
    BANK_ACCOUNT (::BankAccountViewHolder),
    CREDIT_DEBIT_HEADER (::CreditDebitHeaderViewHolder),
    CREDIT_DEBIT_CARD (::CreditDebitCardViewHolder),
    GOOGLE_PAY_HEADER (::GooglePayAccountHeaderViewHolder),
    GOOGLE_PAY (::GooglePayViewHolder),
    ADD_BUTTON (::AddButtonViewHolder),
    AUTOPAY_FOOTER (::AutopayFooterViewHolder)
}
