/*
 * Another Kodein token for BannerCardViewModel, matching DashboardActivityBindViewModelTypeRef19
 * in captured type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.BannerCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef21 : TypeReference<BannerCardViewModel>()
