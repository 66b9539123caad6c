/*
 * Shows a bottom sheet that lists actions and reports the first one the user picks. The actions
 * given to create feed a view model built through a Kodein container owned by this fragment. The
 * view model's action list fills the adapter, and errors go to onErrorSubmitted. Its navigator
 * drives the result: the first launchAction event is passed on through actionClickObservable, and
 * a dismissSheet event closes the sheet, which completes that observable.
 */
package com.solretia.weenergies.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseBottomSheetDialogFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.closestKodein
import com.solretia.weenergies.utils.livedata.LiveDataOwner
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.utils.wrapFactory
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.MaybeSubject
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class ActionListBottomSheetDialogFragment private constructor(
    actions: List<UiListAction>?
) : BaseBottomSheetDialogFragment(), LiveDataOwner, KodeinAware {

    override val kodein: Kodein = closestKodein(this) {
        // The store calls this factory only when it holds no view model yet, and only then are the
        // actions passed to create read.
        val factory: DKodeinAware.() -> ActionListBottomSheetViewModel = {
            ActionListBottomSheetViewModel(actions!!)
        }
        // The view model is kept in the fragment's ViewModelStore so it survives configuration changes
        bind<ActionListBottomSheetViewModel>() with provider {
            ViewModelProvider(instance<ViewModelStore>(), wrapFactory(factory)!!)
                .get(ActionListBottomSheetViewModel::class.java)
        }
        // Singleton within this container, so the list and the view model share one adapter for
        // this fragment instance.
        bind<ActionListAdapter>() with singleton { ActionListAdapter(instance<ActionListBottomSheetViewModel>()) }
    }

    lateinit var buttonList: RecyclerView
    /**
     * A MaybeSubject emits at most one value, so callers get either one clicked pair or an empty
     * completion.
     */
    private val actionClickSubject = MaybeSubject.create<Pair<Int, UiListAction>>()
    val actionClickObservable: Maybe<Pair<Int, UiListAction>> = actionClickSubject

    private val viewModel: ActionListBottomSheetViewModel by instance()
    private val adapter: ActionListAdapter by instance()

    override val lifecycleOwner: LifecycleOwner get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val actionList = viewModel.getOrPut("Action list") {
            SingleLiveData(Single.defer { viewModel.actionList })
        } as SingleLiveData<Either<UIError, List<UiListAction>>>
        subscribe(actionList) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> adapter.submitList(it.b)
            }
        }
        with(viewModel.navigator) {
            // Only the first launch event counts; a Left turns into an IllegalStateException that
            // errors the subject.
            live { launchAction }.rx().firstElement().map {
                when (it) {
                    is Either.Right -> it.b
                    is Either.Left -> throw IllegalStateException()
                }
            }.subscribe(actionClickSubject)
            subscribe(live { dismissSheet }) {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.menu_bottom_sheet_link_buttons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonList = view.findViewById(android.R.id.list)
        buttonList.adapter = adapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Completing after a value has already been emitted has no effect, so this only signals
        // "nothing chosen" when no action was picked.
        actionClickSubject.onComplete()
        super.onDismiss(dialog)
    }

    /**
     * No-argument constructor for the framework to recreate the fragment, which leaves the actions
     * null.
     */
    constructor() : this(null)

    companion object {
        fun create(actions: List<UiListAction>): ActionListBottomSheetDialogFragment =
            ActionListBottomSheetDialogFragment(actions)
    }
}
