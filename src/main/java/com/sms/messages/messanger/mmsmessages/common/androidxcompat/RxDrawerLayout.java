package com.sms.messages.messanger.mmsmessages.common.androidxcompat;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.functions.Consumer;

/**
 * A collection of utility methods for binding Android widget APIs to RxJava 2 observables in the
 * {@code DrawerLayout} from androidx
 *
 * <h3>Drawer open</h3>
 * <pre><code>
 * drawerLayout = ...
 * consumer = RxDrawerLayout.open(drawer, Gravity.START);
 * disposable = RxDrawerLayout.drawerOpen(drawer, Gravity.START)
 *      .map(i -> ...)
 *      .subscribe(consumer);
 * </code></pre>
 */
public final class RxDrawerLayout {
  /**
   * Throws even when reached through reflection, so the class only ever serves as a holder of
   * static helpers.
   */
  private RxDrawerLayout() {
    throw new AssertionError("No instances.");
  }

  /**
   * Create an observable of the opened state of {@code view} on the given gravity
   * <p>
   * <em>Warning:</em> The created observable keeps a strong reference to {@code view}. Unsubscribe
   * to free this reference.
   * <p>
   * Note: A value will be emitted immediately on subscribe.
   */
  public static InitialValueObservable<Boolean> drawerOpen(
      DrawerLayout view, int gravity) {
    // Checks before construction so a null view fails at this call, not later on subscribe.
    Preconditions.checkNotNull(view, "view == null");
    return new DrawerLayoutDrawerOpenedObservable(view, gravity);
  }

  /**
   * An action which sets the opened state of {@code view} on the given gravity.
   */
  public static Consumer<? super Boolean> open(final DrawerLayout view, final int gravity) {
    Preconditions.checkNotNull(view, "view == null");
    return new Consumer<Boolean>() {
      // true opens and false closes the drawer on the gravity captured when the consumer was made.
      // A null Boolean fails on unboxing.
      @Override public void accept(Boolean open) {
        if (open) {
          view.openDrawer(gravity);
        } else {
          view.closeDrawer(gravity);
        }
      }
    };
  }
}
