/*
 * Turns a PaymentCards response into the flat list of rows shown on the payment-methods screen.
 * The public entry may append a synthetic Google Pay method, then the private builder groups
 * methods into bank, credit and Google Pay sections. Each non-empty section is emitted with its
 * header and any extra rows, between an optional autopay row at the top and an add-payment row
 * that is always last. Each method becomes a row according to its cardType's type, and methods
 * with no type are dropped. The Stripe flag is passed down to enable or disable the credit and
 * Google Pay headers and rows.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import com.solretia.weenergies.R
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType
import com.solretia.weenergies.uimodels.UIPaymentCardType
import com.solretia.weenergies.uimodels.getUiPaymentBankAccountType
import com.solretia.weenergies.uimodels.getUiPaymentCardType
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getAsResource
import kotlin.collections.plus
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import kotlin.sequences.plus
import kotlin.sequences.sequenceOf

/**
 * This transforms the service response into a list of view types we want to display.
 */
internal fun PaymentCards.forUI(
    isGooglePayAvailable: Boolean,
    isAutopayActive: Boolean,
    isStripeEnabled: Boolean
): UIPaymentCardList {
    // When Google Pay is available, cards is forced non-null with !!, so a null cards list throws
    // here. Otherwise a null list is passed on, and the builder treats it as empty.
    val cardList = when {
        isGooglePayAvailable ->
            this.cards!! + PaymentMethod(
                id = "-35000",
                nickname = StringResource(R.string.card_header_google_pay).toString(),
                number = "",
                cardType = CardType.GOOGLE_PAY
            )
        else -> this.cards
    }

    // defaultCardId decides which credit card is moved to the front of its section.
    val viewList = cardList.forUI(this.defaultCardId, isAutopayActive, isStripeEnabled)
    return UIPaymentCardList(viewList)
}

/**
 * The list will be separated by [CardTypeGroup] with the appropriate header/footer, and
 * there is always an [UIAddPaymentCardItem] at the end of the list.
 */
private fun List<PaymentMethod>?.forUI(
    defaultPaymentId: String?,
    isAutopayActive: Boolean,
    isStripeEnabled: Boolean
): List<UIPaymentListItem> {
    // When autopay is active its row leads the list, even in the empty case below.
    val autoPayModelSequence =
        if (isAutopayActive) sequenceOf(UIAutopayItem) else emptySequence()

    // Null or empty input gives only the optional autopay row and an add row that keeps its top
    // border.
    if (this == null || isEmpty()) {
        return (autoPayModelSequence + sequenceOf(UIAddPaymentCardItem(false))).toList()
    }

    // Bank is checked before card, so a type reporting both counts as bank. Anything that is
    // neither, including a null cardType, goes to GOOGLEPAY.
    val uiSortedListGroupByType = groupBy {
        when {
            it.cardType?.isBank == true -> CardTypeGroup.BANK
            it.cardType?.isCard == true -> CardTypeGroup.CREDIT
            else -> CardTypeGroup.GOOGLEPAY
        }
    }

    val bankPaymentMethods = uiSortedListGroupByType.getOrElse(CardTypeGroup.BANK) { emptyList() }
        .asSequence()
    // The default card comes first
    val creditPaymentMethods =
        uiSortedListGroupByType.getOrElse(CardTypeGroup.CREDIT) { emptyList() }
            .asSequence()
            .sortedBy {
                // Sorting by a Boolean puts false before true, and sortedBy is stable, so only the
                // default card moves up. For example, ids [a, b, c] with default b give [b, a, c].
                // If no id matches, the order is unchanged.
                it.id != defaultPaymentId
            }
    val googlePayMethods =
        uiSortedListGroupByType.getOrElse(CardTypeGroup.GOOGLEPAY) { emptyList() }
            .asSequence()

    val bankSequence = bankPaymentMethods.createUiSubSequence(
        UIBankCardHeader,
        isStripeEnabled
    ) { _, item -> sequenceOf(item) }

    val creditCardSequence = creditPaymentMethods.createUiSubSequence(
        UICreditCardHeader(isEnabled = isStripeEnabled),
        isStripeEnabled
    ) { card, item ->
        if (card.hasExpired) {
            // An expired card is followed directly by an expiry notice row.
            sequenceOf(item, UICardExpiredItem)
        } else {
            sequenceOf(item)
        }
    }

    // Every Google Pay row gets its own footer right after it.
    val googleSequence = googlePayMethods.createUiSubSequence(
        UIGooglePayHeader(isEnabled = isStripeEnabled),
        isStripeEnabled
    ) { _, item ->
        sequenceOf(item, UIGooglePayFooter)
    }

    // removeTopBorder is true only when the credit section ends with an expiry notice, meaning the
    // last sorted credit card has expired. The lazy credit sequence is traversed again by any()
    // and by last(), and the sort runs again on each pass.
    val listWithFooter = autoPayModelSequence + bankSequence + creditCardSequence +
        googleSequence + UIAddPaymentCardItem(
        removeTopBorder = creditCardSequence.any() && creditCardSequence.last() is UICardExpiredItem
    )
    return listWithFooter.toList()
}

/**
 * Prepends [header] to the mapped items, or yields nothing when the sequence is empty.
 */
private fun Sequence<PaymentMethod>.createUiSubSequence(
    header: UIPaymentListItem,
    isStripeEnabled: Boolean,
    flatMapper: (PaymentMethod, UIPaymentListItem) -> Sequence<UIPaymentListItem>
): Sequence<UIPaymentListItem> = if (count() > 0) {
    // count() walks the whole sequence before mapping. A non-empty group whose methods all map to
    // null still emits its header.
    sequenceOf(header) + flatMap { card ->
        val uiPayment = card.forUI(isStripeEnabled)
        // Methods with no mappable type are skipped, so flatMapper only ever receives non-null
        // rows.
        if (uiPayment == null) emptySequence() else {
            flatMapper(card, uiPayment)
        }
    }
} else {
    emptySequence()
}

/**
 * Picks the row kind from cardType.type. Card and bank rows build a last-digits label plus an
 * accessibility description. The Google Pay row is fixed, and a null type returns null, so the
 * caller drops the method.
 */
private fun PaymentMethod.forUI(
    isStripeEnabled: Boolean
) : UIPaymentListItem? {
    val cardType = cardType?.type
    return when (cardType) {
        PaymentMethodType.CARD -> {
            val type = getUiPaymentCardType(this.cardType)
            val stringNickname = nickname ?: ""
            val stringLabel = StringResource(
                R.string.card_number_last_digits,
                getAsResource(type.description), number
            )
            val accessibleStringLabel =
                StringResource(
                    R.string.accessibility_button_wrapper,
                    StringResource(
                        R.string.card_number_last_digits_content_description,
                        getAsResource(type.description), bankLastFour
                    )
                )

            val title : StringResource
            val subtext : StringResource
            // With a nickname, the nickname becomes the title and the last-digits label moves to
            // the subtext. Without one, the label is the title and the subtext is empty. For
            // example, the nickname "Work" gives the title "Work" with the label below it.
            when {
                stringNickname.isNotEmpty() -> {
                    title = StringResource.wrap(stringNickname)
                    subtext = stringLabel
                }
                else -> {
                    title = stringLabel
                    subtext = StringResource.EMPTY
                }
            }

            UIPaymentCreditCard(
                id = this.id,
                type = type,
                nickName = title,
                number = subtext,
                ownerName = cardholderName.orEmpty(),
                showExpired = hasExpired,
                contentDescription = accessibleStringLabel,
                isEnabled = isStripeEnabled
            )
        }

        PaymentMethodType.BANK -> {
            val type = getUiPaymentBankAccountType(this.cardType)
            val stringNickname = nickname ?: ""
            val stringLabel = StringResource(
                R.string.card_number_last_digits,
                StringResource(type.descriptionRes), bankLastFour
            )
            val accessibleStringLabel =
                StringResource(
                    R.string.accessibility_button_wrapper,
                    StringResource(
                        R.string.card_number_last_digits_content_description,
                        StringResource(type.descriptionRes), bankLastFour
                    )
                )

            val title : StringResource
            val subtext : StringResource
            // Same title and subtext rule as for cards: a non-empty nickname takes the title,
            // otherwise the label does.
            when {
                stringNickname.isNotEmpty() -> {
                    title = StringResource.wrap(stringNickname)
                    subtext = stringLabel
                }
                else -> {
                    title = stringLabel
                    subtext = StringResource.EMPTY
                }
            }
            UIPaymentBankAccount(
                id = this.id,
                type = type,
                nickname = title,
                number = subtext,
                contentDescription = accessibleStringLabel
            )
        }

        // This row ignores the method's own id and nickname. It uses the same fixed id as the
        // synthetic entry added in the public entry.
        PaymentMethodType.GOOGLE ->
            UIPaymentGooglePay(
                id = "-35000",
                type = UIPaymentCardType.GOOGLE_PAY,
                title = StringResource(R.string.card_header_google_pay),
                isEnabled = isStripeEnabled
            )
        null -> null
    }
}
