/*
 * Shows a dialog where the user picks an autopay payment date: today, the due date or another
 * date. setViewBindings copies binding views into the lateinit fields and wires the row clicks, so
 * it must run before onViewCreated reads those fields. onViewCreated subscribes to view-model
 * streams fetched through getOrPut under fixed string keys; these streams fill the row texts, show
 * or hide the due-date row and check the radios. Row clicks go to the view model, and navigator
 * events open the platform date picker or close the dialog.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.DialogAutopayDateChooserBinding
import com.solretia.weenergies.screens.makepayment.DatePickerConfig
import com.solretia.weenergies.screens.makepayment.PaymentDateType
import com.solretia.weenergies.screens.makepayment.PaymentDateType.DUE_DATE
import com.solretia.weenergies.screens.makepayment.PaymentDateType.OTHER_DATE
import com.solretia.weenergies.screens.makepayment.PaymentDateType.TODAY
import com.solretia.weenergies.screens.makepayment.getLocalEpochMillisNoon
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDate

class PaymentDateChooserDialogFragment : BaseMvvmDialogFragment() {

    /**
     * Built from requireView(), so the binding is usable only once the fragment's view exists.
     */
    override val binding: DialogAutopayDateChooserBinding by FragmentViewBindingProperty { _: Fragment ->
        DialogAutopayDateChooserBinding.bind(requireView())
    }
    override val layoutResourceId = R.layout.dialog_autopay_date_chooser
    override val viewModel: AutopayEnrollmentViewModel by instance()

    lateinit var todayLabel: TextView
    lateinit var todayValue: TextView
    lateinit var todayRadio: RadioButton
    lateinit var minDateLabel: TextView
    lateinit var minDateValue: TextView
    lateinit var minDateRadio: RadioButton
    lateinit var otherDateLabel: TextView
    lateinit var otherDateValue: TextView
    lateinit var otherDateRadio: RadioButton
    lateinit var minDateSeparator: View
    lateinit var minDateGroup: View

    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            todayLabel = todayDateLabel
            todayValue = todayDateValue
            todayRadio = todayDateRadioButton
            // Inside with(binding) an unqualified name resolves to the binding's own property, so
            // fields sharing a binding name need the this@ qualifier.
            this@PaymentDateChooserDialogFragment.minDateLabel = minDateLabel
            this@PaymentDateChooserDialogFragment.minDateValue = minDateValue
            minDateRadio = minDateRadioButton
            this@PaymentDateChooserDialogFragment.otherDateLabel = otherDateLabel
            this@PaymentDateChooserDialogFragment.otherDateValue = otherDateValue
            otherDateRadio = otherDateRadioButton
            // The separator is kept in its own field so the due-date stream can hide it together
            // with minDateGroup.
            minDateSeparator = dueDateSeparator
            this@PaymentDateChooserDialogFragment.minDateGroup = minDateGroup
            todayDateGroup.setOnClickListener { onTodayOptionClicked() }
            minDateGroup.setOnClickListener { onDueDateOptionClicked() }
            otherDateGroup.setOnClickListener { onOtherDateOptionClicked() }
        }
    }

    /**
     * The casts below to generic LiveData types cannot be checked at runtime, so a value stored
     * under a key with another element type fails only when an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        todayLabel.text = getString(R.string.make_payment_date_option_today)
        minDateLabel.text = getString(R.string.make_payment_date_option_due_date)
        otherDateLabel.text = getString(R.string.make_payment_date_option_other_date)
        subscribe(
            viewModel.getOrPut("Show Due Date option") {
                SingleLiveData(Single.defer { viewModel.showDueDate })
            } as SingleLiveData<Either<UIError, Boolean>>
        ) {
            when (it) {
                is Right -> {
                    val show = it.b
                    // GONE rather than INVISIBLE, so a hidden due-date row and its separator take
                    // no space.
                    minDateGroup.visibility = if (show) View.VISIBLE else View.GONE
                    minDateSeparator.visibility = if (show) View.VISIBLE else View.GONE
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(
                viewModel.getOrPut("Date values") {
                    PublisherLiveData(Flowable.defer { viewModel.dateChooserValues })
                } as PublisherLiveData<Either<UIError, Triple<StringResource, StringResource, StringResource>>>
        ) {
            when (it) {
                is Right -> {
                    // The Triple holds the today, due-date and other-date texts in that order.
                    val (todayMessage, minMessageString, otherDate) = it.b
                    todayValue.text = getString(this, todayMessage)
                    minDateValue.text = getString(this, minMessageString)
                    otherDateValue.text = getString(this, otherDate)
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }
        subscribe(
            viewModel.getOrPut("Selected radios") {
                PublisherLiveData(Flowable.defer { viewModel.currentDateSelection })
            } as PublisherLiveData<Either<UIError, PaymentDateType>>
        ) {
            when (it) {
                is Right -> {
                    val optionSelected = it.b
                    // Each emission sets all three radios, so at most one stays checked, matching
                    // the emitted PaymentDateType.
                    todayRadio.isChecked = optionSelected == TODAY
                    minDateRadio.isChecked = optionSelected == DUE_DATE
                    otherDateRadio.isChecked = optionSelected == OTHER_DATE
                }
                is Left -> onErrorSubmitted(it.a)
            }
        }
        // The navigator carries one-off events: open the date picker, or close this dialog.
        with (viewModel.navigator) {
            subscribe(live { showDatePicker }) {
                when (it) {
                    is Right -> showDatePickerDialog(it.b)
                    is Left -> onErrorSubmitted(it.a)
                }
            }
            // Any Right dismisses the dialog, and its payload is ignored.
            subscribe(live { exitDialogChooser }) {
                when (it) {
                    is Right -> dismiss()
                    is Left -> onErrorSubmitted(it.a)
                }
            }
        }
    }

    private fun onTodayOptionClicked() {
        // Radios are not checked here; the view model's currentDateSelection stream updates them.
        viewModel.onDateSelected(TODAY)
    }

    private fun onDueDateOptionClicked() {
        viewModel.onDateSelected(DUE_DATE)
    }

    private fun onOtherDateOptionClicked() {
        // The Other row does not select anything itself; it asks the view model for picker
        // settings, which come back through showDatePicker.
        viewModel.launchDatePickerDialog()
        // Cleared so the radio reflects only what currentDateSelection later emits, not the tap.
        otherDateRadio.isChecked = false
    }

    /**
     * DatePickerDialog counts months from 0 and LocalDate from 1. For 5 March, monthValue 3 is
     * passed as 2, and a picked month of 2 becomes LocalDate month 3.
     */
    private fun showDatePickerDialog(config: DatePickerConfig) {
        DatePickerDialog(
                requireContext(),
            { _, newYear: Int, newMonth: Int, newDay: Int ->
                viewModel.setOtherDate(LocalDate.of(newYear, newMonth + 1, newDay))
            },
                config.selectedDate.year,
                config.selectedDate.monthValue - 1,
                config.selectedDate.dayOfMonth
        ).apply {
            // Limits the picker to config's range, with each bound turned into epoch millis by
            // getLocalEpochMillisNoon.
            datePicker.minDate = config.minDate.getLocalEpochMillisNoon()
            datePicker.maxDate = config.maxDate.getLocalEpochMillisNoon()
        }.show()
    }

}
