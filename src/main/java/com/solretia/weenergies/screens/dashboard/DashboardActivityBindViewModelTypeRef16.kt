/*
 * Kodein TypeReference subclass whose generic argument records BannerPaymentArrangementViewModel
 * for runtime type lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.BannerPaymentArrangementViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef16 : TypeReference<BannerPaymentArrangementViewModel>()
