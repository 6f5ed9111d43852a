package com.sms.messages.messanger.mmsmessages.mapper

/** The rating prompt's state. Nothing in the app asks it anything yet. */
interface RatingManager
