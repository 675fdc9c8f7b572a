package com.zx.amall.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One remembered login: the login type ("1", "3" or "4"), the account (phone number) and its
 * password, offered again on the login screen.
 */
@Table(database = AppDatabase.class)
public class LoginUserModle extends BaseModel {

    @PrimaryKey(autoincrement = true)
    long id;

    @Column
    String type;

    @Column
    String account;

    @Column
    String password;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
