/*
 * Response envelope whose payload is the stored Update_Info_Bean class itself. Missing fields read
 * as 0 or null.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.db.Update_Info_Bean;

/**
 * 版本更新（center/version-update）
 */
public class ResponseAppUpdate {

    private int status;
    private Update_Info_Bean data;

    public int getStatus() {
        return status;
    }

    public Update_Info_Bean getData() {
        return data;
    }
}
