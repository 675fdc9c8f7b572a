// Stand-in for AndroidEventBus's @Subscriber: marks a one-argument method that receives events posted under its tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** The tag the method listens to; posts without a tag use {@link EventBus#DEFAULT_TAG}. */
    String tag() default EventBus.DEFAULT_TAG;
}
