/*
 * Shows the user's location accounts in a dialog and passes the chosen one to
 * StopServiceViewModel. Rows come from the view model's getItems stream, wrapped in a
 * PublisherLiveData stored under the "items" key. A Right result fills the adapter and a Left goes
 * to the error handler. Tapping a row calls onLocationSelected and then closes the dialog.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.DialogLocationChooserBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class LocationChooserDialog : BaseMvvmDialogFragment() {
    override val layoutResourceId: Int = R.layout.dialog_location_chooser
    override val binding: DialogLocationChooserBinding by FragmentViewBindingProperty { _: Fragment ->
        DialogLocationChooserBinding.bind(requireView())
    }
    override val viewModel: StopServiceViewModel by instance()
    /**
     * Assigned in setViewBindings and read in onViewCreated, so that binding must happen first.
     */
    lateinit var locationRecycler: RecyclerView
    private val adapter = LocationChooserAdapter { selectedAccount ->
        viewModel.onLocationSelected(selectedAccount)
        dismiss()
    }

    override fun setViewBindings() {
        super.setViewBindings()
        locationRecycler = binding.locationRecycler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationRecycler.adapter = adapter

        @Suppress("UNCHECKED_CAST")
        val items = viewModel.getOrPut("items") {
            // defer puts off calling getItems until the stream is subscribed.
            PublisherLiveData(Flowable.defer({ viewModel.getItems() }))
        } as PublisherLiveData<Either<UIError, List<LocationAccount>>>

        items.subscribe { result ->
            when (result) {
                is Either.Right -> adapter.submitList(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog, nothing is resized.
        dialog?.let { dialog ->
            val displayMetrics = resources.displayMetrics
            // The margin is in dp and is converted to pixels, then taken off the full width once:
            // 1080 px at density 3 gives 1080 - 216 = 864 px.
            val widthWithMargins = displayMetrics.widthPixels -
                    (horizontalMargin * displayMetrics.density).toInt()

            dialog.window!!.setLayout(
                widthWithMargins,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}

private const val horizontalMargin = 72
