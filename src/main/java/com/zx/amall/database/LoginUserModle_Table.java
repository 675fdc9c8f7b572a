package com.zx.amall.database;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of LoginUserModle for queries, as DBFlow's generated X_Table classes give them.
 */
public final class LoginUserModle_Table {

    public static final Property<String> type = new Property<String>(LoginUserModle.class, "type");

    public static final Property<String> account = new Property<String>(LoginUserModle.class, "account");

    public static final Property<String> password = new Property<String>(LoginUserModle.class, "password");

    private LoginUserModle_Table() {
    }
}
