/*
 * Drives the payment-date choice by keeping the selected type and an optional picked date, then
 * rebuilding the rows and the save flag after each change. Both go out through behavior
 * processors, so a late subscriber gets the current state. Choosing the other-date row asks the
 * navigator to open a date picker. The picked date comes back through setOtherDate, and submit
 * emits the chosen PaymentDate through the navigator.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either

import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.screens.makepayment.PaymentDateType.DUE_DATE
import com.solretia.weenergies.screens.makepayment.PaymentDateType.OTHER_DATE
import com.solretia.weenergies.screens.makepayment.PaymentDateType.TODAY
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.numericFormat

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import org.threeten.bp.LocalDate

/**
 * The latest date the picker allows is today plus this many days.
 */
const val MAX_FUTURE_PAYMENT_DAYS: Long = 120

class SelectPaymentDateViewModel(
    dateProvider: DateProvider,
    private val dueDate: LocalDate,
    defaultValue: PaymentDate?,
    private val isAdditionalPayment: Boolean
) : BaseViewModel<SelectPaymentDateViewModel>() {

  val navigator = Navigator()

  private val today: LocalDate = dateProvider.currentDate()
  private var selectedItem = defaultValue?.type ?: TODAY
  /**
   * A default date is kept only for OTHER_DATE. A TODAY or DUE_DATE default leaves this null,
   * since those rows use today or dueDate instead.
   */
  private var otherDate = defaultValue?.date.takeIf { defaultValue?.type == OTHER_DATE }

  /**
   * Declared after today, selectedItem and otherDate because buildItems reads them during
   * construction. If it were moved above them, it would see them uninitialized.
   */
  private val itemsProcessor = BehaviorProcessor.createDefault(buildItems().uiModelSuccess)

  private fun buildItems() =
      mutableListOf(
          SelectPaymentDateItem(
              type = TODAY,
              date = today.numericFormat(),
              selected = selectedItem == TODAY,
              enabled = true
          ),
          SelectPaymentDateItem(
              type = DUE_DATE,
              date = dueDate.numericFormat(),
              selected = selectedItem == DUE_DATE,
              enabled = dueDate >= today
          ),
          SelectPaymentDateItem(
              type = OTHER_DATE,
              date = otherDate?.numericFormat() ?: "",
              selected = selectedItem == OTHER_DATE,
              enabled = true
          )
      ).let { items ->
        if (isAdditionalPayment) {
          // Removes the due-date row for additional payments, leaving TODAY and OTHER_DATE. Data
          // class equality matches the row built above because every field is computed the same
          // way.
          items.remove(
              SelectPaymentDateItem(
                  type = DUE_DATE,
                  date = dueDate.numericFormat(),
                  selected = selectedItem == DUE_DATE,
                  enabled = dueDate >= today
              )
          )
          items
        } else {
          items
        }
      }.toList()

  val items: Flowable<Either<UIError, List<SelectPaymentDateItem>>> = itemsProcessor

  private val saveEnabledProcessor = BehaviorProcessor.createDefault(true.uiModelSuccess)
  val saveEnabled: Flowable<Either<UIError, Boolean>> = saveEnabledProcessor

  fun selectItem(item: SelectPaymentDateItem) {
    // A disabled row changes nothing, so submit keeps sending the choice the list shows.
    if (!item.enabled) {
      return
    }
    selectedItem = item.type
    if (item.type == OTHER_DATE) {
      // The picker opens at the last picked date, or at today, and limits choices to today through
      // MAX_FUTURE_PAYMENT_DAYS ahead.
      navigator.showDatePicker.onNext(
          DatePickerConfig(
              selectedDate = otherDate ?: today,
              minDate = today,
              maxDate = today.plusDays(MAX_FUTURE_PAYMENT_DAYS)
          ).uiModelSuccess
      )
    }
    updateState()
  }

  fun setOtherDate(date: LocalDate) {
    otherDate = date
    updateState()
  }

  fun submit() {
    val result = when (selectedItem) {
      TODAY -> PaymentDate(date = today, type = TODAY)
      DUE_DATE -> PaymentDate(date = dueDate, type = DUE_DATE)
      // With no date picked yet, submit returns without emitting anything.
      OTHER_DATE -> otherDate?.let { PaymentDate(date = it, type = OTHER_DATE) } ?: return
    }
    navigator.submitDate.onNext(result.uiModelSuccess)
  }

  private fun updateState() {
    itemsProcessor.onNext(buildItems().uiModelSuccess)

    // Save is off only while OTHER_DATE is chosen without a date, for example after the picker
    // opened but before setOtherDate ran.
    val isSaveEnabled = !(selectedItem == OTHER_DATE && otherDate == null)
    saveEnabledProcessor.onNext(isSaveEnabled.uiModelSuccess)
  }

  class Navigator : BaseNavigator<SelectPaymentDateViewModel.Navigator>() {
    val showDatePicker = NavigatorProcessor.create<Either<UIError, DatePickerConfig>>()
    val submitDate = NavigatorProcessor.create<Either<UIError, PaymentDate>>()
  }
}
