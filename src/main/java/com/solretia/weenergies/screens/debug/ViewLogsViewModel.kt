package com.solretia.weenergies.screens.debug

import android.net.Uri
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.logging.LogFileManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Simple view model, used to populate the UI with log file text contents as well as a share option.
 */
class ViewLogsViewModel(
    private val logFileManager: LogFileManager,
    private val scheduler: Scheduler
) : BaseViewModel<ViewLogsViewModel>() {
    private val logsSubject = BehaviorSubject.create<List<String>>()
    val logsObservable: Observable<List<String>> = logsSubject
    private val selectedLogSubject = BehaviorSubject.create<Int>()
    /**
     * Re-selecting the same index emits nothing here, but the file is still read again.
     */
    val selectedLogObservable: Observable<Int> = selectedLogSubject.distinctUntilChanged()
    val activeLogObservable: Single<Int> = Single.just(logFileManager.currentLogIndex)
    private val shareSubject = PublishSubject.create<Uri>()
    val shareObservable: Observable<Uri> = shareSubject
    // The read under way: picking a file drops the earlier read, so the file picked last is shown.
    private val logRead = SerialDisposable().also { disposables += it }

    // Save the current logging state.
    private val wasLoggingEnabled = logFileManager.loggingEnabled
    val logFileCount = logFileManager.logFileCount

    init {
        // Disable logging while the logs are being viewed.
        logFileManager.loggingEnabled = false
        selectLogFile(logFileManager.currentLogIndex)
    }

    override fun onCleared() {
        super.onCleared()

        // Restore the previous logging state.
        logFileManager.loggingEnabled = wasLoggingEnabled
    }

    /**
     * Selects the specific [index] of log files.
     */
    fun selectLogFile(index: Int) {
        // Publish the new selected index and emit the contents of the log file.
        selectedLogSubject.onNext(index)
        emitLog(index)
    }

    fun shareLog() {
        // The subject replays the latest selection, so this shares the log shown now and then
        // stops.
        disposables += selectedLogObservable.firstElement()
            .map(logFileManager::getFileUri)
            .subscribe(shareSubject::onNext)
    }

    private fun emitLog(index: Int) {
        logRead.set(Observable.create<String> { emitter ->
            logFileManager.readLogFile(index).forEachLine { emitter.onNext(it) }
            // toList turns the lines into one list, emitted once after the whole file is read.
            emitter.onComplete()
        }.toList()
            .subscribeOn(scheduler)
            // The list is emptied here, on the picking thread: a dropped read never empties it after the new one.
            .doOnSubscribe { logsSubject.onNext(emptyList()) }
            .subscribe(logsSubject::onNext))
    }
}
