/*
 * Constructs an OverviewViewModel from fifteen container lookups: fourteen untagged dependencies
 * named by the numbered Ref classes, plus one tagged Boolean flag. Every value is fetched inside
 * invoke, so each call repeats all fifteen lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference

/**
 * The Boolean uses an inline anonymous TypeReference rather than a named Ref class, and its tag
 * string must equal the tag used when binding it, because a null or different tag names a
 * different binding.
 */
internal object OverviewViewModelProvider : (DKodeinAware) -> OverviewViewModel{
    override fun invoke(it: DKodeinAware): OverviewViewModel =  with(it) {
        // Ref numbers match argument positions only up to Ref12: the Boolean is the thirteenth
        // argument, so Ref13 fills position fourteen and Ref14 position fifteen.
        return OverviewViewModel(
                dkodein.Instance (TT(OverviewViewModelProviderRef1()), null) ,
                dkodein.Instance (TT(OverviewViewModelProviderRef2()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef3()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef4()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef5()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef6()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef7()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef8()), null) ,
                dkodein.Instance (TT(OverviewViewModelProviderRef9()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef10()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef11()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef12()), null),
                // Tagged binding, looked up by its tag name
                dkodein.Instance (TT(object : TypeReference<Boolean>() {}), "autoEnrolledIntoPaperFree"),
                dkodein.Instance (TT(OverviewViewModelProviderRef13()), null),
                dkodein.Instance (TT(OverviewViewModelProviderRef14()), null))
    }
}
