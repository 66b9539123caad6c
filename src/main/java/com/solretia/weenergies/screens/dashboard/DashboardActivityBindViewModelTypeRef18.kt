/*
 * Another Kodein token for BannerPaymentArrangementViewModel, matching
 * DashboardActivityBindViewModelTypeRef16 in captured type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.BannerPaymentArrangementViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef18 : TypeReference<BannerPaymentArrangementViewModel>()
