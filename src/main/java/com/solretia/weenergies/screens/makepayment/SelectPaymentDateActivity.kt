/*
 * Lets the user pick a payment date and returns it to the caller as an activity result. A caller
 * launches it through startForResult, which stores the due date, an optional preselected
 * PaymentDate and the additional-payment flag as intent extras. configureKodein reads those extras
 * back to build SelectPaymentDateViewModel. onCreate subscribes to the view model's streams for
 * list items, save-button state, date-picker requests and the final submitted date. The submitted
 * date goes back under the same extra keys that parseResult decodes.
 */
package com.solretia.weenergies.screens.makepayment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivitySelectPaymentDateBinding
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import java.util.TimeZone

class SelectPaymentDateActivity : BaseMvvmActivity<SelectPaymentDateViewModel>() {

    companion object {
        fun startForResult(
            activity: BaseActivity,
            dueDate: LocalDate?,
            defaultValue: PaymentDate?,
            isAdditionalPayment: Boolean = false,
            requestCode: Int
        ) {
            val intent = Intent(activity, SelectPaymentDateActivity::class.java)
                .putExtra(EXTRA_DUE_DATE, dueDate)
                .putExtra(EXTRA_IS_ADDITIONAL_PAYMENT, isAdditionalPayment)
            // The default is written under the result keys, so configureKodein can reuse
            // parseResult to recover it as the view model's defaultValue.
            if (defaultValue != null) {
                intent
                    .putExtra(EXTRA_PAYMENT_DATE, defaultValue.date)
                    .putExtra(EXTRA_PAYMENT_DATE_TYPE, defaultValue.type)
            }
            activity.startActivityForResult(requestCode, intent)
        }

        /**
         * Yields a PaymentDate only when both extras are present and of the expected types. A null
         * intent or a missing or mistyped extra gives null.
         */
        fun parseResult(intent: Intent?): PaymentDate? {
            // The typed getSerializableExtra overload is only available from API 33
            val date = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent?.getSerializableExtra(EXTRA_PAYMENT_DATE, LocalDate::class.java)
            } else {
                intent?.getSerializableExtra(EXTRA_PAYMENT_DATE) as? LocalDate
            }
            val type = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent?.getSerializableExtra(EXTRA_PAYMENT_DATE_TYPE, PaymentDateType::class.java)
            } else {
                intent?.getSerializableExtra(EXTRA_PAYMENT_DATE_TYPE) as? PaymentDateType
            }
            return if (date != null && type != null) {
                PaymentDate(date, type)
            } else {
                null
            }
        }

        private const val EXTRA_DUE_DATE = "due_date"
        private const val EXTRA_PAYMENT_DATE = "payment_date"
        private const val EXTRA_PAYMENT_DATE_TYPE = "payment_date_type"
        private const val EXTRA_IS_ADDITIONAL_PAYMENT = "is_additional_payment"
    }

    private lateinit var saveButton: Button
    private lateinit var dateOptionsList: RecyclerView

    override fun Kodein.Builder.configureKodein() {
        bindViewModel<SelectPaymentDateViewModel> {
            // dueDate is required here: the !! throws if the extra is absent or not a LocalDate,
            // even though startForResult accepts a null dueDate.
            SelectPaymentDateViewModel(
                dateProvider = instance(),
                dueDate = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(EXTRA_DUE_DATE, LocalDate::class.java)
                } else {
                    intent.getSerializableExtra(EXTRA_DUE_DATE) as? LocalDate
                })!!,
                defaultValue = parseResult(intent),
                isAdditionalPayment = intent.getBooleanExtra(EXTRA_IS_ADDITIONAL_PAYMENT, false)
            )
        }
    }

    /**
     * The binding is created on first access with no locking, so it must be touched only from the
     * main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectPaymentDateBinding.inflate(layoutInflater)
    }

    override val viewModel: SelectPaymentDateViewModel by instance()

    override fun setViewBindings() {
        super.setViewBindings()
        // These lateinit fields are read in onCreate right after super.onCreate, so this
        // assignment must have run by then.
        dateOptionsList = binding.selectPaymentDateOptionsList
        saveButton = binding.toolbarSave
        saveButton.setOnClickListener { onToolbarSaveClick() }
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Item taps go to selectItem, and the view model answers through the Items stream below,
        // which resubmits the list.
        val adapter = SelectPaymentDateAdapter {
            viewModel.selectItem(it)
        }
        dateOptionsList.adapter = adapter
        // In every subscription, Right carries the new value and Left carries an error that is
        // passed to onErrorSubmitted.
        viewModel.live("Items") { items }
            .subscribe {
                when (it) {
                    is Either.Right -> adapter.submitList(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        viewModel.live("Save is enabled") { saveEnabled }
            .subscribe {
                when (it) {
                    is Either.Right -> saveButton.isEnabled = it.b
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        viewModel.navigator
            .live { showDatePicker }
            .subscribe {
                when (it) {
                    is Either.Right -> showDatePickerDialog(it.b)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
        viewModel.navigator
            .live { submitDate }
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        val selectedDate = it.b
                        // The extras reuse the input keys, so the caller's parseResult can decode
                        // this result before the screen closes.
                        val result = Intent()
                            .putExtra(EXTRA_PAYMENT_DATE, selectedDate.date)
                            .putExtra(EXTRA_PAYMENT_DATE_TYPE, selectedDate.type)
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
    }

    /**
     * DatePickerDialog counts months from zero, so the month is decremented going in and
     * incremented in the callback. March, for example, goes in as 2 and comes back from the picker
     * as 2, which becomes 3 again.
     */
    private fun showDatePickerDialog(config: DatePickerConfig) {
        val dialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                viewModel.setOtherDate(LocalDate.of(year, month + 1, dayOfMonth))
            },
            config.selectedDate.year,
            config.selectedDate.monthValue - 1,
            config.selectedDate.dayOfMonth
        )
        // Both bounds are converted at local noon, which keeps each one inside its own calendar
        // day in the device zone.
        dialog.datePicker.minDate = config.minDate.getLocalEpochMillisNoon()
        dialog.datePicker.maxDate = config.maxDate.getLocalEpochMillisNoon()
        dialog.show()
    }

    private fun onToolbarSaveClick() {
        throttle { viewModel.submit() }
    }
}

/**
 * Converts this date at 12:00 in the default time zone to epoch milliseconds. getOffset returns
 * milliseconds, which are divided by 1000 for ZoneOffset. For an offset of 7,200,000 ms, the zone
 * is +02:00, noon local is 10:00 UTC, and the epoch seconds are multiplied by 1000.
 */
fun LocalDate.getLocalEpochMillisNoon(): Long {
    val defaultTimeZone = TimeZone.getDefault()
    // The offset is taken for the start of this date, so it includes any daylight-saving shift in
    // effect on that day.
    val offset = defaultTimeZone.getOffset(
        era.value,
        year,
        monthValue - 1, // java.util.Calendar convention for month value is: January = 0, December = 11
        dayOfMonth,
        dayOfWeek.value,
        0 // ThreeTen evaluates the time of day field separately, so we put 0 here
    )
    return atTime(12, 0).toEpochSecond(ZoneOffset.ofTotalSeconds(offset / 1000)) * 1000
}
