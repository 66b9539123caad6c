/*
 * A compound view that shows one bill comparison row. It inflates its layout into itself at
 * construction, then after inflation binds the children and caches them in public fields. showDate
 * toggles all date parts together, and setBillInformation fills the texts from a
 * ValidBillComparisonItem. Both depend on the lateinit fields, so they may be called only after
 * onFinishInflate has run.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.BillComparisonItemBinding
import com.solretia.weenergies.uimodels.ValidBillComparisonItem
import com.solretia.weenergies.utils.getString

class BillComparisonItem : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // attachToRoot is true, so the children sit directly under this layout, which bind(this)
        // below needs.
        LayoutInflater.from(context).inflate(R.layout.bill_comparison_item, this, true)
    }

    lateinit var binding: BillComparisonItemBinding

    lateinit var billMonth: TextView
    lateinit var billYear: TextView
    lateinit var separator: View
    lateinit var billAmount: BillComparisonItemValueView
    lateinit var billTemp: BillComparisonItemValueView

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BillComparisonItemBinding.bind(this)
        with(binding) {
            billMonth = month
            billYear = year
            // The qualifier is required because inside with(binding) a bare separator resolves to
            // the binding's view, and assigning it to itself would leave this field unset.
            this@BillComparisonItem.separator = separator
            this@BillComparisonItem.billAmount = billAmount
            billTemp = billTemperature
        }
    }

    fun showDate(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so hidden date parts take up no space in the row.
        if (isVisible) {
            billMonth.visibility = View.VISIBLE
            billYear.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE
        } else {
            billMonth.visibility = View.GONE
            billYear.visibility = View.GONE
            separator.visibility = View.GONE
        }
    }

    fun setBillInformation(billInformation: ValidBillComparisonItem) {
        with(billInformation) {
            billMonth.text = month
            billYear.text = year
            billAmount.text = getString(amount)
            billTemp.text = getString(temperature)
        }
    }
}
