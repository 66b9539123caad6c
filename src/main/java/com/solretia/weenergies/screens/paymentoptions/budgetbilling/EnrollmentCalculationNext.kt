package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.base.getUiModelUnit

/**
 * Forwards to the Budget Billing terms screen, or shows the Unenroll dialog if enrolled.
 */
class EnrollmentCalculationNext(private val viewModel: BudgetBillingEnrollmentViewModel) :
    (Boolean) -> Unit {
    /**
     * Enrolled users never reach the terms screen; the review-terms click is tracked only on the
     * enroll path, before navigation.
     */
    override fun invoke(enrolled: Boolean) = when {
        enrolled -> viewModel.showUnenrollDialog()
        else -> {
            viewModel.analyticsReporter.trackBudgetBillingReviewTermsClick()
            viewModel.navigator.showBudgetBillingTermsScreen.onNext(getUiModelUnit())
        }
    }
}
