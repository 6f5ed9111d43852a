package com.sms.messages.messanger.mmsmessages.feature
