package com.sms.messages.messanger.mmsmessages;

/**
 * This is only here to trigger compiling the base classes through data binding.
 */
public class DataBindingTriggerClass {
}
