/*
 * Reports whether one drawer of a DrawerLayout is open, for RxBinding subscribers. Each
 * subscription on the main thread gets its own Listener, which is both the observer's Disposable
 * and the layout's drawer listener. The Listener forwards only open and close callbacks whose
 * drawer resolves to the same horizontal side as the requested gravity. Disposing it removes it
 * from the layout.
 */
package com.sms.messages.messanger.mmsmessages.common.androidxcompat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import static com.jakewharton.rxbinding2.internal.Preconditions.checkMainThread;

/**
 * The opened state of one drawer (by gravity) of an androidx {@code DrawerLayout}: its current
 * state on subscribe, then true when it opens and false when it closes.
 */
final class DrawerLayoutDrawerOpenedObservable extends InitialValueObservable<Boolean> {
  private final DrawerLayout view;
  private final int gravity;

  DrawerLayoutDrawerOpenedObservable(DrawerLayout view, int gravity) {
    this.view = view;
    this.gravity = gravity;
  }

  @Override protected void subscribeListener(Observer<? super Boolean> observer) {
    // Off the main thread the method returns before any listener is created, so nothing is
    // registered and no event can arrive.
    if (!checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(view, gravity, observer);
    // The observer receives the disposable before the listener is added, so it can dispose as soon
    // as events begin.
    observer.onSubscribe(listener);
    view.addDrawerListener(listener);
  }

  @Override protected Boolean getInitialValue() {
    // This is read again on every subscribe, so each subscriber starts from the drawer's state at
    // that moment.
    return view.isDrawerOpen(gravity);
  }

  static final class Listener extends MainThreadDisposable implements DrawerLayout.DrawerListener {
    private final DrawerLayout view;
    private final int gravity;
    private final Observer<? super Boolean> observer;

    Listener(DrawerLayout view, int gravity, Observer<? super Boolean> observer) {
      this.view = view;
      this.gravity = gravity;
      this.observer = observer;
    }

    @Override public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override public void onDrawerOpened(@NonNull View drawerView) {
      // Callbacks that arrive after disposal but before removal are dropped.
      if (!isDisposed() && matches(drawerView)) {
        observer.onNext(true);
      }
    }

    @Override public void onDrawerClosed(@NonNull View drawerView) {
      if (!isDisposed() && matches(drawerView)) {
        observer.onNext(false);
      }
    }

    @Override public void onDrawerStateChanged(int newState) {
    }

    /**
     * True when the drawer that moved is the one on this observable's gravity.
     */
    private boolean matches(View drawerView) {
      // Both gravities are resolved for the layout direction, and the results are masked to
      // horizontal bits. For example, START in an RTL layout becomes RIGHT, so a drawer declared
      // END would not match. A vertical bit such as TOP does not change the result.
      int drawerGravity = ((DrawerLayout.LayoutParams) drawerView.getLayoutParams()).gravity;
      int layoutDirection = view.getLayoutDirection();
      int absoluteDrawer = android.view.Gravity.getAbsoluteGravity(drawerGravity, layoutDirection)
          & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
      int absoluteWanted = android.view.Gravity.getAbsoluteGravity(gravity, layoutDirection)
          & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
      return absoluteDrawer == absoluteWanted;
    }

    @Override protected void onDispose() {
      // Removes the listener from the layout. MainThreadDisposable calls this on the main thread.
      view.removeDrawerListener(this);
    }
  }
}
