/*
 * Maps the nullable CardType onto the UI card and bank account enums, with null and any unmatched
 * value falling back to UNKNOWN. The extension properties hold the mappings, and the functions
 * below only delegate to them.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.models.CardType

val CardType?.uiPaymentCardType: UIPaymentCardType
    get() = when (this) {
        CardType.CC_VISA -> UIPaymentCardType.VISA
        CardType.CC_MASTERCARD -> UIPaymentCardType.MASTERCARD
        CardType.CC_DISCOVER -> UIPaymentCardType.DISCOVER
        CardType.CC_DINERS_CLUB -> UIPaymentCardType.DINERS_CLUB
        CardType.CC_JCB -> UIPaymentCardType.JCB
        CardType.CC_UNION_PAY -> UIPaymentCardType.UNION_PAY
        CardType.GOOGLE_PAY -> UIPaymentCardType.GOOGLE_PAY
        else -> UIPaymentCardType.UNKNOWN
    }

/**
 * The property getter and both functions would all compile to a static
 * getUiPaymentCardType(CardType), so the functions get distinct JvmName values to avoid a JVM
 * signature clash.
 */
@JvmName("uiPaymentCardTypeOf") fun getUiPaymentCardType(cardType: CardType?) = cardType.uiPaymentCardType
@JvmName("uiPaymentCardTypeFun") fun CardType?.getUiPaymentCardType() = uiPaymentCardType

val CardType?.uiPaymentBankAccountType: UIPaymentBankAccountType
    get() = when (this) {
        CardType.BANK_CHECKING -> UIPaymentBankAccountType.CHECKING
        CardType.BANK_SAVINGS -> UIPaymentBankAccountType.SAVING
        else -> UIPaymentBankAccountType.UNKNOWN
    }

@JvmName("uiPaymentBankAccountTypeOf") fun getUiPaymentBankAccountType(cardType: CardType?) = cardType.uiPaymentBankAccountType
