package com.sms.messages.messanger.mmsmessages.feature.spam

import java.util.Locale

import javax.inject.Inject

/**
 * Guesses from a message's text whether it is spam, so the conversation can offer to report and
 * block its sender. Two signs are needed: a link or a phone number to reach, together with the
 * wording of prizes, offers, urgent account problems or loans. A link alone (a delivery
 * notice) or such wording alone (a friend's "free tonight?") is not enough.
 */
class SpamDetector @Inject constructor() {

    fun isSpam(text: String): Boolean {
        val lower = text.lowercase(Locale.ROOT)
        val reachable = LINK.containsMatchIn(lower) || CALL_NUMBER.containsMatchIn(lower)
        val signs = PHRASES.count { it in lower }
        return (reachable && signs >= 1) || signs >= 3
    }

    private companion object {
        val LINK = Regex("""(https?://|www\.|\b(bit\.ly|tinyurl\.com|goo\.gl|t\.co|is\.gd|cutt\.ly)/)""")
        val CALL_NUMBER = Regex("""\b(call|text|whatsapp|sms)\b[^0-9]{0,12}\+?\d[\d\s-]{7,}""")
        val PHRASES = listOf(
            "congratulations", "you have won", "you've won", "winner", "lottery", "jackpot", "prize",
            "reward", "claim now", "claim your", "free gift", "gift card", "cash back", "cashback",
            "limited offer", "limited time", "act now", "urgent", "click here", "click the link",
            "verify your account", "account suspended", "account has been", "update your kyc", "kyc",
            "loan approved", "pre-approved", "instant loan", "credit limit", "bonus", "casino",
            "bet now", "unsubscribe", "reply stop", "investment", "double your"
        )
    }
}
