/*
 * Sets the TextViewStyler field of an RpEditText. The constructor and create only store the
 * provider. Every injectMembers call fetches a styler from it and passes it to
 * injectTextViewStyler, which assigns the field directly and can also be called alone with a
 * styler already at hand.
 */
package com.sms.messages.messanger.mmsmessages.common.widget;

import com.sms.messages.messanger.mmsmessages.common.util.TextViewStyler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpEditText_MembersInjector implements MembersInjector<RpEditText> {
  private final Provider<TextViewStyler> textViewStylerProvider;

  public RpEditText_MembersInjector(Provider<TextViewStyler> textViewStylerProvider) {
    this.textViewStylerProvider = textViewStylerProvider;
  }

  public static MembersInjector<RpEditText> create(
      Provider<TextViewStyler> textViewStylerProvider) {
    return new RpEditText_MembersInjector(textViewStylerProvider);
  }

  @Override
  public void injectMembers(RpEditText instance) {
    injectTextViewStyler(instance, textViewStylerProvider.get());
  }

  public static void injectTextViewStyler(RpEditText instance, TextViewStyler textViewStyler) {
    instance.textViewStyler = textViewStyler;
  }
}
