/*
 * Base view model that keeps screen state in a subject and pushes it to a bound view. Callers send
 * reducer lambdas through newState. Each one is applied on the main thread to the result of the
 * one before. Each result is emitted to state, which hands its latest value to every view that
 * binds later.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import android.annotation.SuppressLint

import androidx.lifecycle.ViewModel

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@SuppressLint("CheckResult")
abstract class RpViewModel<View : RpViewContract<State>, State : Any>(initialState: State) : ViewModel() {

  protected val disposables = CompositeDisposable()
  protected val state: Subject<State> = BehaviorSubject.createDefault<State>(initialState)

  private val stateReducer = PublishSubject.create<(State) -> State>()

  init {
    // The scan starts from initialState, not from the subject's current value. So a value pushed
    // straight into state is replaced by the next reducer's result.
    disposables += stateReducer
      .observeOn(AndroidSchedulers.mainThread())
      .scan(initialState) { previousState, reducer -> reducer(previousState) }
      .subscribe { state.onNext(it) }
  }

  /**
   * This subscription ends with the view's lifecycle through AutoDispose, not through disposables,
   * so binding again after a recreation is fine.
   */
  open fun bindView(view: View) {
    state
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)))
      .subscribe { view.render(it) }
  }

  /**
   * Reducers run in the order they are sent, and each one receives the state left by the previous
   * reducer.
   */
  fun newState(reducer: State.() -> State) {
    stateReducer.onNext(reducer)
  }

  override fun onCleared() {
    disposables.dispose()
  }
}
