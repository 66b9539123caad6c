/*
 * Shows the safety basics cards as a list. When the view is created, it attaches a fresh adapter
 * to the recycler and gets the cards from the outages view model as a cached live value.
 * Successful results go to the adapter, and errors go to the base fragment's error handler.
 * onViewCreated reads the lateinit recycler field that setViewBindings assigns, so that assignment
 * must happen first.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentGasLeakSafetyBasicsBinding
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single
import org.kodein.di.generic.instance

class SafetyBasicsFragment: BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_gas_leak_safety_basics
    /**
     * The binding wraps the fragment's existing root view through requireView, which throws if the
     * view has not been created yet.
     */
    override val binding: FragmentGasLeakSafetyBasicsBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentGasLeakSafetyBasicsBinding.bind(requireView())
    }

    override val viewModel: OutagesViewModel by instance()
    lateinit var safetyBasicsRecycler: RecyclerView
    private var tipsAdapter: SafetyBasicsAdapter? = null

    override fun setViewBindings() {
        super.setViewBindings()
        safetyBasicsRecycler = binding.safetyBasicsRecycler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tipsAdapter = SafetyBasicsAdapter()
        safetyBasicsRecycler.adapter = tipsAdapter

        val model = viewModel
        // Cached per view model under a fixed key, created lazily on first request
        @Suppress("UNCHECKED_CAST")
        val safetyBasicsCards = model.getOrPut("safety basics cards") {
            // Single.defer waits to read model.safetyBasicsCards until something subscribes,
            // instead of reading it when the cache entry is built.
            SingleLiveData(Single.defer { model.safetyBasicsCards })
        } as SingleLiveData<Either<UIError, List<SafetyBasicsCard>>>

        subscribe(safetyBasicsCards) {
            when(it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    tipsAdapter?.submitList(it.b)
                }
            }
        }
    }
}
