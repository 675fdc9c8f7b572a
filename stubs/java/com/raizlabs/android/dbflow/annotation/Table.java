// Stand-in for DBFlow's @Table: marks a model class whose @Column/@PrimaryKey fields form a table.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The table is named after the class (its simple name) and lives in the database class named here,
 * which carries {@link Database}. Kept at run time: the stand-in reads the model by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();
}
