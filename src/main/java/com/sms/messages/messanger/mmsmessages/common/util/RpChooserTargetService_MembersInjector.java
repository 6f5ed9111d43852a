/*
 * Fills the conversationRepo field of an RpChooserTargetService instance that Dagger did not
 * construct; injectMembers fetches one ConversationRepository from the provider per call and hands
 * it to injectConversationRepo.
 */
package com.sms.messages.messanger.mmsmessages.common.util;

import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpChooserTargetService_MembersInjector implements MembersInjector<RpChooserTargetService> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  public RpChooserTargetService_MembersInjector(
      Provider<ConversationRepository> conversationRepoProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
  }

  public static MembersInjector<RpChooserTargetService> create(
      Provider<ConversationRepository> conversationRepoProvider) {
    return new RpChooserTargetService_MembersInjector(conversationRepoProvider);
  }

  @Override
  public void injectMembers(RpChooserTargetService instance) {
    injectConversationRepo(instance, conversationRepoProvider.get());
  }

  /**
   * Static and direct, so code that already holds a ConversationRepository can set the field
   * without a provider; the field must stay visible to this package.
   */
  public static void injectConversationRepo(RpChooserTargetService instance,
      ConversationRepository conversationRepo) {
    instance.conversationRepo = conversationRepo;
  }
}
