/*
 * A ConstraintLayout compound view that shows an optional left image, a label and a value, and
 * rearranges itself when the value and label overlap. The constructors inflate the children and
 * read the drawable and label from styled attributes, and onFinishInflate binds the children and
 * applies those values. The first layout of the value view with non-empty text triggers one
 * overlap check. If the texts overlap, the image is first shrunk to 1 pixel and the check repeats
 * after the image lays out again; only if they still overlap is the value moved below the label.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.BillComparisonItemValueBinding
import com.solretia.weenergies.utils.isOverlapping

/**
 * Width in pixels of the shrunk image; isLeftImageExtended treats any width above this as not yet
 * collapsed.
 */
private const val IMAGE_WIDTH_COLLAPSED = 1

class BillComparisonItemValueView : ConstraintLayout {

  private var leftDrawable: Drawable? = null
  private var textLabel: CharSequence = ""

  /**
   * Delegates to valueView, so reading or writing it before onFinishInflate has set the lateinit
   * field throws.
   */
  var text: CharSequence
    get() = valueView.text
    set(value) {
      valueView.text = value
    }

  constructor(context: Context) : super(context) {
    init(null, 0)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  ) {
    init(attrs, defStyle)
  }

  lateinit var binding: BillComparisonItemValueBinding
  lateinit var leftImageView: ImageView
  lateinit var labelView: TextView
  lateinit var valueView: TextView

  /**
   * The layout is inflated with this view as its root, so its children are direct children of this
   * ConstraintLayout, which is what ConstraintSet.clone in setTwoLinesLayout copies. Index 0 and
   * index 1 follow the order of the attributes in the styleable; a missing label becomes an empty
   * string.
   */
  private fun init(attrs: AttributeSet?, defStyle: Int) {
    LayoutInflater.from(context).inflate(
      R.layout.bill_comparison_item_value,
      this,
      true
    )

    context.obtainStyledAttributes(
      attrs,
      R.styleable.BillComparisonItemValueView,
      defStyle,
      0
    ).run {
      leftDrawable = this.getDrawable(0)
      textLabel = this.getString(1) ?: ""
      // The TypedArray from obtainStyledAttributes must be recycled once both values have been
      // read.
      recycle()
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    binding = BillComparisonItemValueBinding.bind(this)
    leftImageView = binding.leftImage
    labelView = binding.label
    valueView = binding.value

    leftImageView.setImageDrawable(leftDrawable)
    labelView.text = textLabel

    valueView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // The listener stays attached while the value is empty and is removed after the first
        // non-empty layout, so the restructure runs only once.
        if (valueView.text.isNotEmpty()) {
          restructureLayoutIfNecessary()
          valueView.removeOnLayoutChangeListener(this)
        }
      }
    })
  }

  /**
   * Two-step example: if the image is 24 px wide and the texts overlap, the image is collapsed and
   * this method runs again after the image's relayout. The width is then 1, so a remaining overlap
   * switches to two lines, and no overlap leaves the layout unchanged.
   */
  private fun restructureLayoutIfNecessary() {
    val areTextViewsOverlapping = valueView.isOverlapping(labelView)

    if (areTextViewsOverlapping) {
      if (isLeftImageExtended()) {
        setSingleLineLayoutImageCollapsed()
      } else {
        setTwoLinesLayout()
      }
    }
  }

  private fun setSingleLineLayoutImageCollapsed() {
    leftImageView.layoutParams = LayoutParams(IMAGE_WIDTH_COLLAPSED, ViewGroup.LayoutParams.WRAP_CONTENT)

    // Widths and positions only change after the next layout pass, so the overlap is checked again
    // from the image's layout callback.
    leftImageView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        restructureLayoutIfNecessary()
        leftImageView.removeOnLayoutChangeListener(this)
      }
    })

    val labelParams = labelView.layoutParams as LayoutParams
    // The margin is changed in place; assigning the image's layout params above has already
    // requested the layout that applies it.
    labelParams.marginStart = resources.getDimension(R.dimen.space_xs).toInt()
  }

  /**
   * The current constraints are cloned before the value is placed under the label and aligned to
   * its start. Clearing END and BOTTOM stops the value from staying pinned to its old edges.
   */
  private fun setTwoLinesLayout() {
    val constraints = ConstraintSet()
    constraints.clone(this)
    constraints.connect(valueView.id, ConstraintSet.TOP, labelView.id, ConstraintSet.BOTTOM)
    constraints.connect(valueView.id, ConstraintSet.START, labelView.id, ConstraintSet.START)
    constraints.clear(valueView.id, ConstraintSet.END)
    constraints.clear(valueView.id, ConstraintSet.BOTTOM)
    constraints.applyTo(this)
  }

  private fun isLeftImageExtended(): Boolean {
    // Before the first layout the width is 0, which also counts as collapsed.
    return leftImageView.width > IMAGE_WIDTH_COLLAPSED
  }
}
