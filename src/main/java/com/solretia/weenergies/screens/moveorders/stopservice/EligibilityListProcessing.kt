/*
 * Publishes the eligibility results to the view model's processor, then reports whether the stop
 * can go ahead.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.StopServiceEligibleResult

class EligibilityListProcessing(private val viewModel: StopServiceViewModel) :
    (List<StopServiceEligibleResult>) -> Boolean by { resultList: List<StopServiceEligibleResult> ->

        viewModel.stopEligibilityListProcessor.onNext(resultList)

        /**
         * An empty list gives false, and one ineligible entry also makes it false.
         */
        resultList.isNotEmpty() && resultList.all { it.isStopServiceEligible }
    }
