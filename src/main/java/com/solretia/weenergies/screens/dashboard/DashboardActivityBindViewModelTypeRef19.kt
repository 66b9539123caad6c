/*
 * Kodein TypeReference subclass whose generic argument records BannerCardViewModel for runtime
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.BannerCardViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef19 : TypeReference<BannerCardViewModel>()
