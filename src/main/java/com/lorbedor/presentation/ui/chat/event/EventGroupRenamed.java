package com.lorbedor.presentation.ui.chat.event;

/**
 * A group was renamed (or created, with no old name) by user.
 */
public class EventGroupRenamed {
    public String oldName;
    public String name;
    public String gid;
    public UserEntity user;

    public EventGroupRenamed(String oldName, String name, String gid, UserEntity user) {
        this.oldName = oldName;
        this.name = name;
        this.gid = gid;
        this.user = user;
    }

    /**
     * The user who made the change.
     */
    public static class UserEntity {
        public String accountId;
        public String avatar;

        public UserEntity(String accountId, String avatar) {
            this.accountId = accountId;
            this.avatar = avatar;
        }
    }
}
