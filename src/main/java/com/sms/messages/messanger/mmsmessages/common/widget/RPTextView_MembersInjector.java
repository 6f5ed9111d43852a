/*
 * Sets the TextViewStyler field of an RPTextView. The provider given to create or the constructor
 * is kept as is. Each injectMembers call asks it for a styler and hands the result to
 * injectTextViewStyler, which writes the field directly, so that static method can also assign a
 * styler with no provider involved.
 */
package com.sms.messages.messanger.mmsmessages.common.widget;

import com.sms.messages.messanger.mmsmessages.common.util.TextViewStyler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RPTextView_MembersInjector implements MembersInjector<RPTextView> {
  private final Provider<TextViewStyler> textViewStylerProvider;

  public RPTextView_MembersInjector(Provider<TextViewStyler> textViewStylerProvider) {
    this.textViewStylerProvider = textViewStylerProvider;
  }

  public static MembersInjector<RPTextView> create(
      Provider<TextViewStyler> textViewStylerProvider) {
    return new RPTextView_MembersInjector(textViewStylerProvider);
  }

  @Override
  public void injectMembers(RPTextView instance) {
    injectTextViewStyler(instance, textViewStylerProvider.get());
  }

  public static void injectTextViewStyler(RPTextView instance, TextViewStyler textViewStyler) {
    instance.textViewStyler = textViewStyler;
  }
}
