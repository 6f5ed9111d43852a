package com.sms.messages.messanger.mmsmessages.feature.models

/**
 * A row of the language list: the language's name, its flag drawable and the language itself.
 */
data class LanguageModel(
    val name: String,
    val flagImage: Int?,
    val language: LANGUAGE_TYPE
)
