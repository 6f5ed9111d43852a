package com.sms.messages.messanger.mmsmessages.common.base

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The state holder of a Conductor screen (RpController), as RpViewModel is for an activity: it
 * reduces intents into a new State and renders each State in the view while the view lives.
 */
abstract class RpPresenter<View : RpViewContract<in State>, State : Any>(initialState: State) {

    protected val disposables = CompositeDisposable()
    protected val state: Subject<State> = BehaviorSubject.createDefault(initialState)

    private val stateReducer = PublishSubject.create<State.() -> State>()

    init {
        disposables += stateReducer
            .observeOn(AndroidSchedulers.mainThread())
            .scan(initialState) { previousState, reducer -> reducer(previousState) }
            .skip(1)
            .subscribe { state.onNext(it) }
    }

    /**
     * Renders the current state and every later one until the view's lifecycle ends.
     */
    open fun bindIntents(view: View) {
        state
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)))
            .subscribe { view.render(it) }
    }

    protected fun newState(reducer: State.() -> State) {
        stateReducer.onNext(reducer)
    }

    open fun onCleared() {
        disposables.dispose()
    }
}
