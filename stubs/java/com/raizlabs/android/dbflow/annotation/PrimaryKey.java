// Stand-in for DBFlow's @PrimaryKey: the model field that identifies a row (a column too).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * With autoincrement the field is an int or long that SQLite assigns on insert; insert writes the
 * new id back into the model.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
