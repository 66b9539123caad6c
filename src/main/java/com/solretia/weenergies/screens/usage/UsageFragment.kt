/*
 * Shows the usage screen, switching between a content view and an empty-state prompt according to
 * values streamed from an EnergyChartViewModel obtained through Kodein. setViewBindings caches the
 * scroll container and both views in lateinit fields that the subscription callbacks later read.
 * onViewCreated subscribes to three streams: empty-view visibility, the prompt's parameters, and a
 * navigator signal that scrolls back to the top. A Left result in any of these streams goes to
 * onErrorSubmitted and leaves the views unchanged.
 */
package com.solretia.weenergies.screens.usage

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentUsageBinding
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StatusBarStyle
import org.kodein.di.generic.instance

class UsageFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int
        get() = R.layout.fragment_usage
    private val energyChartViewModel: EnergyChartViewModel by instance()
    override val statusBarStyle: StatusBarStyle
        get() = StatusBarStyle.LIGHT

    /**
     * These lateinit fields are set only in setViewBindings, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scrollContainer: NestedScrollView
    private lateinit var contentView: View
    private lateinit var emptyView: View

    private val emptyViewDecorator = PromptScreenViewDecorator(this)

    /**
     * The binding attaches to requireView(), so reading it before the fragment has a view throws
     * IllegalStateException.
     */
    override val binding: FragmentUsageBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentUsageBinding.bind(requireView())
    }

    override fun setViewBindings() {
        super.setViewBindings()
        scrollContainer = binding.nestedScrollContainer
        contentView = binding.usageContent
        emptyView = binding.usageEmpty.parentBasePromptScreen
        // The empty prompt on this screen shows no primary action button.
        binding.usageEmpty.primaryCta.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe(energyChartViewModel.live("empty view visible") { emptyViewVisible }) { result ->
            when (result) {
                is Either.Left -> onErrorSubmitted(result.a)
                is Either.Right -> {
                    val emptyViewVisible = result.b
                    // The content and empty views always get opposite visibilities, so after each
                    // value exactly one of them is shown.
                    contentView.visibility = if (emptyViewVisible) View.GONE else View.VISIBLE
                    emptyView.visibility = if (emptyViewVisible) View.VISIBLE else View.GONE
                }
            }
        }
        subscribe(energyChartViewModel.liveSingle("Empty view parameters") { emptyViewParameters }) { result: Either<UIError, PromptScreenViewDecorator.Parameters> ->
            when (result) {
                is Either.Left -> onErrorSubmitted(result.a)
                is Either.Right -> {
                    val params = result.b
                    emptyViewDecorator.setParameters(params)
                }
            }
        }
        subscribe(energyChartViewModel.navigator.live { resetScrollPosition }) { either ->
            when (either) {
                is Either.Left -> onErrorSubmitted(either.a)
                is Either.Right -> {
                    // When scrollY is already 0 the view is at the top, so the scroll call is
                    // skipped.
                    if (scrollContainer.scrollY != 0) {
                        scrollContainer.fullScroll(View.FOCUS_UP)
                    }
                }
            }
        }
    }
}
