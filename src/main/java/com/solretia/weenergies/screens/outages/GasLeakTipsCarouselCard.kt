/*
 * Declares the fixed set of safety tip cards shown in the gas leak tips carousel. The sealed class
 * carries the shared fields, and each card is a singleton object with its own index, drawable and
 * string resources. Because of this, cards compare by identity and are never built at runtime.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * GasLeakTipsCardViewHolder reads these fields as follows: a null icon hides the image, and a
 * title equal to StringResource.EMPTY hides the label. The body is resolved to text, and the url
 * goes to the learn-more listener. GasLeakTipsCardAdapter gives index to SimpleListAdapter.
 */
sealed class GasLeakTipsCarouselCard(
	val index: Int,
	val icon: Int?,
	val title: StringResource,
	val body: StringResource,
	val url: StringResource,
) {

	/**
	 * Uses the same drawable as InspectionNoticesCard, so the two are told apart only by their
	 * title, body and url.
	 */
	object MetersAccessibleCard : GasLeakTipsCarouselCard(
		index = 2,
		icon = R.drawable.ic_safety_card_meters_clear,
		title = StringResource(R.string.gas_leak_tips_meters_accessible_card_title),
		body = StringResource(R.string.gas_leak_tips_meters_accessible_card_body),
		url = StringResource(R.string.keep_meters_clear_url),
	)

	object InspectionNoticesCard : GasLeakTipsCarouselCard(
		index = 2,
		icon = R.drawable.ic_safety_card_meters_clear,
		title = StringResource(R.string.gas_leak_tips_inspection_notices_card_title),
		body = StringResource(R.string.gas_leak_tips_inspection_notices_card_body),
		url = StringResource(R.string.schedule_an_inside_inspection_url),
	)

	/**
	 * Title, body and url are resource references, not text. They become strings only when a view
	 * holder binds the card.
	 */
	object GasPipelinesCard : GasLeakTipsCarouselCard(
		index = 3,
		icon = R.drawable.ic_safety_card_gas_pipelines,
		title = StringResource(R.string.gas_leak_tips_gas_pipelines_card_title),
		body = StringResource(R.string.gas_leak_tips_gas_pipelines_card_body),
		url = StringResource(R.string.be_aware_of_natural_gas_pipelines_url),
	)

	object FloodEmergenciesCard : GasLeakTipsCarouselCard(
		index = 3,
		icon = R.drawable.ic_flood,
		title = StringResource(R.string.gas_leak_tips_flood_emergencies_card_title),
		body = StringResource(R.string.gas_leak_tips_flood_emergencies_card_body),
		url = StringResource(R.string.respond_safely_in_flood_emergencies_url),
	)

	object SewerBlockageCard : GasLeakTipsCarouselCard(
		index = 4,
		icon = R.drawable.ic_safety_card_sewer_blockage,
		title = StringResource(R.string.gas_leak_tips_sewer_blockage_card_title),
		body = StringResource(R.string.gas_leak_tips_sewer_blockage_card_body),
		url = StringResource(R.string.call_before_clearing_a_sewer_blockage_url),
	)

	object HomeWinterCard : GasLeakTipsCarouselCard(
		index = 4,
		icon = R.drawable.ic_safety_card_home_winter,
		title = StringResource(R.string.gas_leak_tips_home_winter_card_title),
		body = StringResource(R.string.gas_leak_tips_home_winter_card_body),
		url = StringResource(R.string.heat_your_home_safely_this_winter_url),
	)

	object CallBeforeDiggingCard : GasLeakTipsCarouselCard(
		index = 1,
		icon = R.drawable.ic_safety_card_digging,
		title = StringResource(R.string.gas_leak_tips_call_before_digging_card_title),
		body = StringResource(R.string.gas_leak_tips_call_before_digging_card_body),
		url = StringResource(R.string.call_before_you_start_digging_url),
	)

	/**
	 * Every card, this one included, sets a non-null icon and a title resource, so the holder's
	 * hide branches are not reached by any card here.
	 */
	object PreventCarbonCard : GasLeakTipsCarouselCard(
		index = 1,
		icon = R.drawable.ic_carousel_alert,
		title = StringResource(R.string.gas_leak_tips_prevent_carbon_card_title),
		body = StringResource(R.string.gas_leak_tips_prevent_carbon_card_body),
		url = StringResource(R.string.prevent_carbon_monoxide_poisoning_url),
	)
}
