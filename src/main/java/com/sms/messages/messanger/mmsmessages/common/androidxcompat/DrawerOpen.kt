/*
 * Adds DrawerLayout extension shortcuts that forward to RxDrawerLayout for a given gravity:
 * drawerOpen returns an observable of the open state that starts from its current value, and open
 * returns a Boolean consumer.
 */
package com.sms.messages.messanger.mmsmessages.common.androidxcompat

import androidx.drawerlayout.widget.DrawerLayout
import com.jakewharton.rxbinding2.InitialValueObservable
import com.sms.messages.messanger.mmsmessages.common.androidxcompat.RxDrawerLayout
import io.reactivex.functions.Consumer

fun DrawerLayout.drawerOpen(gravity: Int): InitialValueObservable<Boolean> = RxDrawerLayout.drawerOpen(this, gravity)
fun DrawerLayout.open(gravity: Int): Consumer<in Boolean> = RxDrawerLayout.open(this, gravity)
