/*
 * Loads the selected account and a bill, fetches that bill's PDF as base64 through the data store
 * and turns it into a file descriptor via PdfUtils, publishing the generated file name on filePath
 * along the way. When opened from the overview the account's last bill is used, otherwise the bill
 * selected in the data store. filePath is the shared state: enableShare reads it, and
 * onShareSelected looks up a file of that name in the external cache directory and emits a chooser
 * Intent on shareIntent. Sharing only becomes possible after fileDescriptor has been subscribed
 * and has published a name.
 */
package com.solretia.weenergies.screens.viewbillpdf

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import apptentive.com.android.util.isNotNullOrEmpty
import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountIndexedBill
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PdfUtils
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.notNull
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.utils.numericFormatPdf
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.File

class ViewBillPdfViewModel(
    private val context: Application,
    private val billsDataStoreWithSelection: BillsDataStoreWithSelection,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val isFromOverview: Boolean = false
) : BaseViewModel<ViewBillPdfViewModel>() {

    val navigator: Navigator = Navigator()

    /**
     * Starts from a success value so the rest is a flatMap over an Either. Each call builds a new
     * stream, so fileDescriptor and date each run their own lookup.
     */
    private fun getInfoForPdf(): Flowable<Either<DataError, Pair<Account, Bill?>>> =
        Flowable.just(true.dataModelSuccess)
            .flatMap {
                // Only the bill half of the indexed pair is kept; its index is dropped.
                it.flatMapFlowable {
                    // With isFromOverview the bill comes from account.lastBill and no bill
                    // selection is read.
                    if (isFromOverview)
                        selectedAccount.map { wrapper -> wrapper.map { account -> Pair(account, account.lastBill) } }
                    else
                        Flowable.combineLatest(
                            selectedAccount,
                            billsDataStoreWithSelection.selectedAccountIndexedBill(),
                            Either.combine2 { account: Account, indexedBill: Pair<Int, Bill?> ->
                                Pair<Account, Bill?>(account, indexedBill.second)
                            })
                }
            }

    /**
     * getInfoForPdf only runs from getters and methods, so this field is already initialised when
     * it reads it even though it is declared below.
     */
    private val selectedAccount: Flowable<Either<DataError, Account>> =
        billsDataStoreWithSelection.selectedAccount(loadingSpinnerViewModel)

    /**
     * Starts with an empty name so enableShare emits false until a real file name is published.
     */
    val filePath: FlowableProcessor<Either<DataError, String>> =
        BehaviorProcessor.createDefault("".dataModelSuccess)

    /**
     * Has no default, so nothing is emitted until onShareSelected has produced a result.
     */
    val shareIntent: FlowableProcessor<Either<UIError, Intent>> =
        BehaviorProcessor.create()

    /**
     * A getter, so each access builds a new Single and fetches the PDF again. firstOrError uses
     * only the first account and bill pair.
     */
    val fileDescriptor: Single<Either<UIError, ParcelFileDescriptor>> get() =
            getInfoForPdf()
            .firstOrError()
            .map { signedInInfo ->
                signedInInfo.map { signedInInfoData ->
                    val (account, bill) = signedInInfoData
                    // Bills with no image id become null and then DataError.NoResult, so the !!
                    // below only runs for bills that had an image id.
                    if (bill?.billImageId.isNullOrEmpty().not()) account to bill
                    else null
                }
            }
            .map { it.notNull(DataError.NoResult) }
            .flatMap { wrapper ->
                wrapper.flatMapSingle { (account: Account, bill: Bill?) ->
                            Single.zip(
                            billsDataStoreWithSelection.getBillPdf(
                                account.id,
                                bill?.billImageId!!
                            )
                                .map { it.notNull(DataError.NoResult) }
                                .monitoredBy(loadingSpinnerViewModel),
                            Single.just((account to bill).dataModelSuccess),
                            Either.combine2 { pdfString: String, pair: Pair<Account, Bill> ->
                                pdfString to pair
                            })
                }.flatMap {
                    // For example, customerId "123456789" with sequence number 2 gives a name
                    // ending "_Bill_<date>_6789-2.pdf", after the company name prefix.
                    it.flatMapSingle {(billBase64:String, accountAndBill:Pair<Account, Bill>) ->

                        val finalFileName = context.getString(R.string.company_name_no_spaces) + "_" +
                                "Bill_" + accountAndBill.second.issueDate.numericFormatPdf() + "_" +
                                accountAndBill.first.customerId.takeLast(4) + "-" +
                                accountAndBill.first.contractSequenceNumber +
                                ".pdf"
                        // The name is published before PdfUtils is called, so enableShare turns
                        // true as soon as the name is built.
                        filePath.onNext(finalFileName.dataModelSuccess)
                        PdfUtils.getPdfFileDescriptor(billBase64, context, finalFileName)
                    }
                }
            }.map { it.toUIModel() }

    /**
     * True only for a non-empty name; an error on filePath is mapped to a UI error instead.
     */
    val enableShare: Flowable<Either<UIError, Boolean>> get() = filePath.map {
        it.map { path -> path.isNotNullOrEmpty() }.toUIModel()
    }

    /**
     * Emits an empty string when there is no bill or it has no issue date.
     */
    val date: Flowable<Either<UIError, String>> get() = getInfoForPdf()
        .map { signedInInfoResponse ->
            signedInInfoResponse.map { it.second?.issueDate?.numericFormat() ?: "" }.toUIModel()
        }


    /**
     * filePath is a BehaviorProcessor, so this reacts to the current name and to every later one.
     * Each call adds another subscription to disposables.
     */
    fun onShareSelected() {
        disposables += filePath.map {
            it.map { path ->
                val file = File(context.externalCacheDir, path)
                // When no file with that name is in the external cache, an empty Option is
                // returned, which later becomes UIError.General.
                return@map if (file.exists()) {
                    val intentShare = Intent(Intent.ACTION_SEND)
                    // The content URI's authority is the package name plus ".utils.provider".
                    val uri: Uri =
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".utils.provider",
                            file
                        )
                    intentShare.type = "application/pdf"
                    // Lets the app that receives the intent read the content URI.
                    intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intentShare.putExtra(
                        Intent.EXTRA_STREAM,
                        uri
                    )

                    val shareIntent =
                        Intent.createChooser(intentShare, context.getString(R.string.share_pdf))
                    shareIntent.toOption()
                } else Option.empty()
            }
        }.subscribeBy {
            // Error values on filePath are ignored, so shareIntent emits nothing for them.
            when (it) {
                is Either.Left -> Unit
                is Either.Right -> {
                    val option = it.b
                    // A found file gives the chooser Intent; a missing one gives a general error.
                    if (option.isDefined()) shareIntent.onNext(option.orNull()!!.uiModelSuccess)
                    else shareIntent.onNext(UIError.General.uiModelError)
                }
            }
        }
    }

    fun onBackOfBillClick() {
        // Only shows the dialog; the link opens after onLeaveAppChoice confirms.
        navigator.showLeaveAppDialog.onNext(uiModelUnit)
    }

    fun onLeaveAppChoice(confirmed: Boolean?) {
        // A null or false choice does nothing.
        if (confirmed == true) navigator.launchExternalUrl.onNext(
            StringResource(R.string.back_of_bill_link).uiModelSuccess
        )
    }

    /**
     * Uses the nickname, falling back to displayAddress when it is null.
     */
    val accountNickname: Flowable<Either<UIError, String>> =
        selectedAccount.map {
            when (it) {
                is Either.Left -> it.a.toUIError().uiModelError
                is Either.Right -> it.b.run {
                    (nickname ?: displayAddress).uiModelSuccess
                }
            }
        }

    // Data results become UI results; a missing connection is reported separately from other errors
    private fun <T> Either<DataError, T>.toUIModel(): Either<UIError, T> = when (this) {
        is Either.Left -> a.toUIError().uiModelError
        is Either.Right -> b.uiModelSuccess
    }

    /**
     * Only NoInternetConnection maps to NoInternet; every other DataError becomes General.
     */
    private fun DataError.toUIError(): UIError =
        if (this is DataError.NoInternetConnection) UIError.NoInternet else UIError.General


    /**
     * The screen subscribes to these processors to show the leave-app dialog and open the
     * back-of-bill link.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showLeaveAppDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchExternalUrl: NavigatorProcessor<Either<UIError, StringResource>> = NavigatorProcessor.create()
    }
}
