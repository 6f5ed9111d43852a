/*
 * Maps each LANGUAGE_TYPE to a language-only Locale built from a two-letter code, with no country
 * or variant set.
 */
package com.sms.messages.messanger.mmsmessages.feature.models

import java.util.Locale

/**
 * The locale the app's texts switch to when this language is chosen.
 */
val LANGUAGE_TYPE.locale: Locale
    get() = Locale(
        when (this) {
            // The when has no else branch, so adding a LANGUAGE_TYPE constant will not compile
            // until it is given a code here.
            LANGUAGE_TYPE.ENGLISH -> "en"
            LANGUAGE_TYPE.CHINESE -> "zh"
            LANGUAGE_TYPE.PORTUGUESE -> "pt"
            LANGUAGE_TYPE.FRENCH -> "fr"
            LANGUAGE_TYPE.BENGALI -> "bn"
            LANGUAGE_TYPE.SPANISH -> "es"
            LANGUAGE_TYPE.GERMAN -> "de"
            LANGUAGE_TYPE.HINDI -> "hi"
            LANGUAGE_TYPE.URDU -> "ur"
            LANGUAGE_TYPE.JAPANESE -> "ja"
            LANGUAGE_TYPE.KOREAN -> "ko"
            LANGUAGE_TYPE.RUSSIAN -> "ru"
            LANGUAGE_TYPE.PERSIAN -> "fa"
            LANGUAGE_TYPE.ITALIAN -> "it"
            LANGUAGE_TYPE.MALAYSIAN -> "ms"
            LANGUAGE_TYPE.INDONESIAN -> "in"
            LANGUAGE_TYPE.AFRIKAANS -> "af"
            LANGUAGE_TYPE.ARABIC -> "ar"
        }
    )
