package com.solretia.weenergies.screens.onboarding.notifications
