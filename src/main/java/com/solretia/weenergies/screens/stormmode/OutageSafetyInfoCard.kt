/*
 * Defines a fixed set of outage safety tips as singleton objects of one sealed type, each pairing
 * an ordering number, a drawable, and title and body string references. Because the type is
 * sealed, a `when` over it can cover every card without an else branch, and callers read the four
 * constructor values directly with no shared state or call order.
 */
package com.solretia.weenergies.screens.stormmode

import androidx.annotation.DrawableRes
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * icon is nullable, although each card declared here supplies a drawable; title and body wrap
 * string resource IDs in StringResource rather than holding text.
 */
sealed class OutageSafetyInfoCard(val index:Int,
                                  @DrawableRes val icon:Int?,
                                  val title: StringResource,
                                  val body: StringResource) {
    /**
     * index is not unique: each value from 1 to 5 is used by exactly two cards, e.g. 2 here and on
     * DontRemoveTreesBranchesCard, so it cannot serve as a key on its own.
     */
    object PlanMedicalNeedsCard:OutageSafetyInfoCard(2,
        R.drawable.ic_safety_medical,
        StringResource(R.string.outage_safety_plan_medical_needs_title),
        StringResource(R.string.outage_safety_plan_medical_needs_body))
    /**
     * Declared after PlanMedicalNeedsCard but carries index 1, so ordering by index and
     * declaration order give different sequences.
     */
    object PrepareEmergencyKitCard: OutageSafetyInfoCard(1,
        R.drawable.ic_safety_medical_kit,
        StringResource(R.string.outage_safety_before_outage_kit_emergency_title),
        StringResource(R.string.outage_safety_before_outage_kit_emergency_body))
    object DontRemoveTreesBranchesCard:OutageSafetyInfoCard(2,
        R.drawable.ic_safety_tree,
        StringResource(R.string.outage_safety_dont_remove_trees_branches_title),
        StringResource(R.string.outage_safety_dont_remove_trees_branches_body))
    object PlanCommunicationsCard:OutageSafetyInfoCard(3,
        R.drawable.ic_safety_communication,
        StringResource(R.string.outage_safety_plan_communications_title),
        StringResource(R.string.outage_safety_plan_communications_body))
    object StayOffRoadsCard:OutageSafetyInfoCard(4,
        R.drawable.ic_safety_car,
        StringResource(R.string.outage_safety_stay_off_the_roads_title),
        StringResource(R.string.outage_safety_stay_off_the_roads_body))
    object UseFlashlightCard:OutageSafetyInfoCard(3,
        R.drawable.ic_safety_flashlight,
        StringResource(R.string.outage_safety_use_flashlights_title),
        StringResource(R.string.outage_safety_use_flashlights_body))
    object ManuallyOperateDevicesCard:OutageSafetyInfoCard(4,
        R.drawable.ic_safety_manual,
        StringResource(R.string.outage_safety_manually_operate_devices_title),
        StringResource(R.string.outage_safety_manually_operate_devices_body))
    object PreventFrozenCard:OutageSafetyInfoCard(5,
        R.drawable.ic_safety_faucet,
        StringResource(R.string.outage_safety_prevent_frozen_burst_title),
        StringResource(R.string.outage_safety_prevent_frozen_burst_body))
    object AvoidFlyAwayHazardsCard:OutageSafetyInfoCard(5,
        R.drawable.ic_safety_fly_away,
        StringResource(R.string.outage_safety_avoid_fly_away_hazards_title),
        StringResource(R.string.outage_safety_avoid_fly_away_hazards_body))
    object StayAwayHazardsCard:OutageSafetyInfoCard(1,
        R.drawable.ic_safety_hazard,
        StringResource(R.string.outage_safety_stay_away_hazards_title),
        StringResource(R.string.outage_safety_stay_away_hazards_body))
}
