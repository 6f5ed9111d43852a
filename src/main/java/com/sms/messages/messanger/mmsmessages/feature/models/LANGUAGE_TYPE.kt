/*
 * Declares eighteen language choices as enum constants, whose ordinals follow this declaration
 * order.
 */
package com.sms.messages.messanger.mmsmessages.feature.models

enum class LANGUAGE_TYPE {
    ENGLISH,CHINESE,PORTUGUESE,FRENCH
    ,BENGALI,SPANISH,GERMAN,HINDI,URDU
    ,JAPANESE,KOREAN,RUSSIAN,PERSIAN,ITALIAN,MALAYSIAN
    ,INDONESIAN,AFRIKAANS,ARABIC
}
