/*
 * Holds the int codes that name each purpose for which contacts, members or groups are picked.
 * They sit inside an annotation type so that int fields and parameters can be marked as carrying
 * one of these codes, but any int still compiles there.
 */
package com.lorbedor.presentation.ui.addressbook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from class files, so nothing can read it at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SelectType {

    /**
     * Members of an annotation type are implicitly public static final, so each code is a
     * compile-time constant copied into the code that uses it; renumbering one only affects code
     * that is recompiled.
     */
    int CONTACT_SINGLE_SELECT                = 1;
    // 添加群成员
    int ADD_GROUP_MEMBER                     = 2;
    // 创建时添加成员
    int ADD_MEMBER_WHEN_CREATE               = 3;
    // 查看同事日程
    int VIEW_COLLEAGUE_SCHEDULE              = 4;
    // 添加项目任务成员
    int ADD_MEMBER_FOR_TASK                  = 5;
    // 添加项目组成员
    int ADD_MEMBER_FOR_PROJECT               = 6;
    // 添加知识成员
    int ADD_MEMBER_FOR_KNOWLEDGE             = 7;
    // 添加日程成员
    int ADD_MEMBER_FOR_SCHEDULE              = 8;
    // at 协作者（联系人）
    int AT_CONTACT                           = 9;
    // at 群成员
    int AT_GROUP                             = 10;
    // 邀请同事
    int INVITE_COLLEAGUE                     = 11;
    // 添加成员
    int SELECT_MEMBER                        = 12;
    // 选择知识负责人
    int SELECT_KNOWLEDGE_OWNER               = 13;
    // 添加聊天成员
    int ADD_CHAT_MEMBER                      = 14;
    // 添加我的群
    int SELECT_MY_GROUP                      = 15;
    // 选择公司成员
    int SELECT_MEMBER_IN_COMPANY             = 16;
    // 选择公司成员 单选
    int SINGLE_SELECT_MEMBER_IN_COMPANY      = 17;
    // 选择审批人
    int SELECT_EXAMINE_MEMBER                = 18;
    // 选择默认审批人
    int SELECT_EXAMINE_DEFAULT_MEMBER        = 19;
    // 选择任务负责人
    int SELECT_TASK_CHARGER_USER             = 20;
    // 选择记录负责人
    int SELECT_ROW_OWNER                     = 21;
    // 添加工作表协作者
    int ADD_WORK_SHEET_ROW_MEMBER            = 23;
    // 选择工作表筛选成员
    int SELECT_WORKSHEET_FILTER_MEMBER       = 24;
    // 选择应用负责人
    int SELECT_APP_OWNER                     = 25;

}
