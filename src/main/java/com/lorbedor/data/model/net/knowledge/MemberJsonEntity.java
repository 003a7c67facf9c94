/*
 * Reduces a FolderMember to its contact id and permission, and turns a list of these into a JSON
 * array string with Gson, using the field names accountId and permission as keys.
 */
package com.lorbedor.data.model.net.knowledge;

import com.google.gson.Gson;

import java.util.List;

public class MemberJsonEntity {
    public String accountId;
    public int permission;

    public MemberJsonEntity(FolderMember member) {
        this.accountId = member.contactId;
        this.permission = member.permission;
    }

    public MemberJsonEntity() {
    }

    public static String list2JsonString(List<MemberJsonEntity> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

}
