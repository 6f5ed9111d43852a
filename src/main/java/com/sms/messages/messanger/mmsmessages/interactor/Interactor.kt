package com.sms.messages.messanger.mmsmessages.interactor

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A use case of the data layer. [execute] runs [run] on an io thread and then calls onComplete on
 * the main thread; a failure is logged and onComplete is not called. Disposing cancels what is
 * still pending.
 */
abstract class Interactor<in Params> : Disposable {

    private val disposables = CompositeDisposable()

    /** The work itself; runs off the main thread. */
    protected abstract fun run(params: Params)

    fun execute(params: Params, onComplete: () -> Unit = {}) {
        disposables.add(
            Completable.fromAction { run(params) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onComplete() }, { error -> Timber.w(error) })
        )
    }

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
