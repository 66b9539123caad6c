/*
 * Draws a horizontal row of dots, one per item of an attached RecyclerView, and marks one of them
 * as selected. attachToRecyclerView builds the dots from the adapter's item count and attaches an
 * UpdatingPagerSnapHelper whose callback goes to selectItem. overrideSelectedPosition and state
 * restore also go through selectItem, which clamps the index and sets isSelected on every dot. The
 * shared selectedItem is saved in a parcelable State.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.UpdatingPagerSnapHelper

import kotlin.math.roundToInt

class DotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var selectedItem = 0
    private var recyclerView: RecyclerView? = null

    private val dotDrawableResource: Int
    private val dotMargin: Float

    init {
        orientation = HORIZONTAL

        // The TypedArray is recycled only after both attributes are read. With no dotDrawable
        // given, every dot uses R.drawable.pager_dot.
        with (context.obtainStyledAttributes(attrs, R.styleable.DotsView)) {
            dotMargin = getDimension(R.styleable.DotsView_dotMargin, 0f)
            dotDrawableResource = getResourceId(R.styleable.DotsView_dotDrawable, R.drawable.pager_dot)

            recycle()
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        // Each value the helper reports is passed to selectItem, so the dots follow the helper.
        UpdatingPagerSnapHelper { selectItem(it) }
            .attachToRecyclerView(recyclerView)

        // A missing adapter gives zero dots. The count is read only here, so later adapter changes
        // neither add nor remove dots.
        val itemCount = recyclerView.adapter?.itemCount ?: 0

        for (i in 0 until itemCount) {
            val view = ImageView(context)
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Each inner side gets half the margin, so neighbours sit one full margin apart
                // and the outer edges get none. For example, dotMargin 9 gives 4.5, which rounds
                // to 5 on each side, leaving a gap of 10.
                if (i > 0) marginStart = (dotMargin / 2).roundToInt()
                if (i < (itemCount - 1)) marginEnd = (dotMargin / 2).roundToInt()
            }
            view.setImageResource(dotDrawableResource)
            addView(view)
        }

        // Applies the stored index, which is 0 unless set earlier, to the new dots.
        selectItem(selectedItem)
    }

    fun overrideSelectedPosition(position: Int) = selectItem(position)

    private fun selectItem(position: Int) {
        // With no dots this does nothing, not even storing the position.
        if (childCount > 0) {
            // For example, with 3 dots a position of 7 becomes 2 and a position of -1 becomes 0.
            selectedItem = position.coerceIn(0 until childCount)

            for (i in 0 until childCount) {
                getChildAt(i).isSelected = i == selectedItem
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Falls back to EMPTY_STATE because State requires a non-null super state.
        val superState = super.onSaveInstanceState() ?: BaseSavedState.EMPTY_STATE
        return State(superState, selectedItem)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val stateObject = state as? State
        super.onRestoreInstanceState(stateObject?.superState)
        // If the parcel is not a State, the current selectedItem is re-applied.
        selectItem(stateObject?.selectedItem ?: selectedItem)
    }

    private class State : BaseSavedState {
        val selectedItem: Int

        constructor(superState: Parcelable, selectedItem: Int) : super(superState) {
            this.selectedItem = selectedItem
        }

        constructor(parcel: Parcel) : super(parcel) {
            selectedItem = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Must be written after the super state, in the same order the Parcel constructor
            // reads it back.
            parcel.writeInt(selectedItem)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
