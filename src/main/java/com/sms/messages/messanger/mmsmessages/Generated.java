package com.sms.messages.messanger.mmsmessages;

/**
 * A {@code @Generated} annotation is to document code that was generated.
 * <p>
 * The source attribute is required and includes information about what
 * generated the code.
 * </p>
 *
 */
public @interface Generated {

   /**
    * Must include the code generator(s).
    *
    * @return the source
    */
   String[] value();

   /**
    * @return the date the code was generated
    */
   String date() default "";

   /**
    * @return additional comments
    */
   String comments() default "";

}
