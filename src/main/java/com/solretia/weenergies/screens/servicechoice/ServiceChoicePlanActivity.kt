package com.solretia.weenergies.screens.servicechoice

/**
 * Each tag must stay distinct to identify its screen.
 */
private const val CONFIRMATION_TAG = "service_choice_confirmation"
private const val PLAN_ACCOUNT_TAG = "service_choice_plan_account"
private const val PLAN_DETAIL_TAG = "service_choice_plan_detail"
private const val PLAN_CONTACTS_TAG = "service_choice_plan_contact_methods"
private const val SERVICE_CHOICE_PLAN = "service_choice_plan"
