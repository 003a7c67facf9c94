/*
 * Declares integer error codes together with an IntDef annotation over them, so Android lint can
 * flag an int marked @ErrorCode that holds none of the listed values. The constants are grouped by
 * their leading digits, not listed in numeric order, and their Chinese comments give each code's
 * meaning.
 */
package com.lorbedor.data.util;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is dropped at compile time; it serves only lint and the
 * IDE and adds nothing at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        // A new constant must be added both to this list and to the body below; lint rejects a
        // constant left out of this list wherever an @ErrorCode value is expected.
        ErrorCode.RequestError,
        ErrorCode.NotFound,
        ErrorCode.MethodNotAllowed,
        ErrorCode.ComLoseParam,
        ErrorCode.ComBadParam,
        ErrorCode.ComNeedAuth,
        ErrorCode.ComNeedPay,
        ErrorCode.ComLoseAuth,
        ErrorCode.ComExist,
        ErrorCode.ComNoExist,
        ErrorCode.ComBad,
        ErrorCode.BaseBadToken,
        ErrorCode.BaseBadSign,
        ErrorCode.BaseBadUser,
        ErrorCode.BadPassword,
        ErrorCode.BaseDisabledToken,
        ErrorCode.Login_falied_3_times,
        ErrorCode.BadAccount,
        ErrorCode.CodeLose,
        ErrorCode.BadPasswordOrAccount,
        ErrorCode.GetRegisterCodeOften,
        ErrorCode.LoginValidateCodeError,
        ErrorCode.FolderDetailLoseAuth,
        ErrorCode.PostDetailLoseAuth,
        ErrorCode.TaskDetailLoseAuth,
        ErrorCode.TaskNotExists,
        ErrorCode.TaskTopicNotExists,
        ErrorCode.FolderCommentNotExists,
        ErrorCode.InvalidTaskDeadline,
        ErrorCode.BadApplicationForFolderOrTask,
        ErrorCode.TheLastOneStage,
        ErrorCode.PostReplyLoseAuth,
        ErrorCode.PostGroupLoseAuth,
        ErrorCode.PostOperationLoseAuth,
        ErrorCode.PostOnlyProjectAdmin,
        ErrorCode.PostNotExist,
        ErrorCode.PostCommentLoseAuth,
        ErrorCode.PostSelectProjectOverdue,
        ErrorCode.GroupNotJoin,
        ErrorCode.GroupNotAdminAuth,
        ErrorCode.GroupOnlyAdmin,
        ErrorCode.FreeProjectNotCreateGroup,
        ErrorCode.Applied,
        ErrorCode.CalendarNotExists,
        ErrorCode.ExitName,
        ErrorCode.NoExitNode,
        ErrorCode.NotAdmin,
        ErrorCode.DelegatorNotAuth,
        ErrorCode.UserNotExitRoot,
        ErrorCode.UserAudited,
        ErrorCode.UserExistsAudited,
        ErrorCode.NoPermissionApproval,
        ErrorCode.NoneOneFriend,
        ErrorCode.AlreadyFriend,
        ErrorCode.AlreadyAccount,
        ErrorCode.QUIT_APP_ERROR_DEPARTMENT,
        ErrorCode.APP_NUMBER_OVER,
        ErrorCode.Data_error,
        ErrorCode.ADD_WORKSHEET_COMPANY_EXPIRED,
        ErrorCode.WORK_SHEET_COUNT,
        ErrorCode.WORK_SHEET_ROW_COUNT,
        ErrorCode.WORK_SHEET_ROW_UNIQUE_VALUE,
        ErrorCode.App_worksheet_attachment_over,
        ErrorCode.NotInstall,
        ErrorCode.NotAppTokenAuth,
        ErrorCode.Task_Folder_Count,
        ErrorCode.InviteFailed,
        ErrorCode.FolderNotExists,
        ErrorCode.MoreLogin
})
public @interface ErrorCode {


    // Fields of an annotation type are implicitly public static final, so these are compile-time
    // constants that can be used as switch labels.
    int RequestError = 0;//请求失败
    // 404 and 405 are the same numbers as the HTTP Not Found and Method Not Allowed statuses.
    int NotFound = 404;//接口不存在
    int MethodNotAllowed = 405;//不支持该方法
    // The 10001–10008 block covers general parameter, signature and permission failures, and the
    // 101xx block covers login, token and account failures.
    int ComLoseParam = 10001;//缺少参数
    int ComBadParam = 10002;//非法参数
    int ComNeedAuth = 10003;//签名无效
    int ComNeedPay = 10004;//部分接口需要付费用户
    int ComLoseAuth = 10005;//不具备该接口访问权限
    int ComExist = 10006;//已经存在的
    int ComNoExist = 10007;//参数指定的对象不存在
    int ComBad = 10008;//非法的
    int BaseBadToken = 10101;//错误的访客id
    int BaseBadSign = 10102;//签名无效
    int BaseBadUser = 10103;///在线用户不存在
    int BadPassword = 10104;//密码错误
    // The 104xx codes are declared inside the login block but form their own range, for
    // application install and app token checks.
    int NotInstall = 10401;//应用未安装
    int NotAppTokenAuth = 10402;//应用授权码无效，请检查
    int BaseDisabledToken = 10105;//token无效
    int Login_falied_3_times = 10107;//当前账户已锁定，请30分钟后再登录，或者找回密码重新登录
    int MoreLogin = 10107;//您的账号已在其他地方登录
    int CodeLose = 10108;//未填写注册邮箱验证码
    int BadAccount = 10109;//账号不存在
    int BadPasswordOrAccount = 10110;//密码或用户名错误
    int GetRegisterCodeOften = 10111;//获取注册信息过于频繁
    int LoginValidateCodeError = 10112;//登录验证码无效
    // Task and folder codes use 300xx and discussion codes use 200xx; the declarations interleave,
    // so search by value rather than by position.
    int FolderDetailLoseAuth = 30002;//您无权查看该文件状态明细信息
    int FolderNotExists = 30015;//文件夹不存在
    int PostDetailLoseAuth = 20001;//没有查看该讨论的权限
    int TaskDetailLoseAuth = 30001;//没有查看该任务的权限
    int TaskNotExists = 30003;//任务不存在
    int Task_Folder_Count = 30032;//超出最大的任务或者文件夹数量
    int TaskTopicNotExists = 30004;//添加任务或文件夹到的类别在系统不存在
    int FolderCommentNotExists = 30005;//文件或文件夹不存在,或操作权限不足
    int InvalidTaskDeadline = 30006;//父任务截止日期早于子任务的截止日期
    int BadApplicationForFolderOrTask = 30007;//请求加入或退出任务，文件夹，聊天列表，签到列表的参数错误
    int TheLastOneStage = 30008;//至少要有一个任务阶段存在
    int PostReplyLoseAuth = 20002;//没有权限回复该讨论
    int PostGroupLoseAuth = 20003;//没有权限编辑分组
    int PostOperationLoseAuth = 20004;//没有权限执行该操作
    int PostOnlyProjectAdmin = 20005;//选择项目讨论只有管理员可转发到公共讨论
    int PostNotExist = 20006;//讨论不存在，或操作权限不足
    int PostCommentLoseAuth = 20008;//不能回复该评论
    int PostSelectProjectOverdue = 20007;//包含（由你负责的讨论）或（项目负责人为你或你的下属），已过期。
    int GroupNotJoin = 40001;//未加入该群组
    int GroupNotAdminAuth = 40002;//非管理员不能进行操作
    int GroupOnlyAdmin = 40003;//创建人或管理员才能操作
    int FreeProjectNotCreateGroup = 40004;//免费项目不能创建群组
    int Applied = 40005;//审批已提交
    int CalendarNotExists = 60001;//参数指定的日程不存在
    // Department codes use 500xx and are declared after the single calendar code 60001.
    int ExitName = 50001;//部门名称已更改已存在
    int NoExitNode = 50002;//指定的部门不存在
    int NotAdmin = 50003;//非该部门管理员
    int DelegatorNotAuth = 50004;//委托的对象必须是第一级的子部门管理员
    int UserNotExitRoot = 50005;//用户不存在根部门
    // User approval codes use the 800xx range, and friend codes use the 700xx range below.
    int UserAudited = 80001;//用户在审批中
    int UserExistsAudited = 80002;//用户已经存在
    int NoPermissionApproval = 80004;//你不是审批人
    int NoneOneFriend = 70001;//未添加单个好友
    int AlreadyFriend = 70002;//已经是好友
    int AlreadyAccount = 70003;//该账号为内部成员
    // Six-digit codes such as 300008 are distinct from the five-digit 30008, so code values must
    // be compared in full.
    int QUIT_APP_ERROR_DEPARTMENT = 300008;//不允许退出管理的组织授权
    int APP_NUMBER_OVER = 300009;//当前用户创建企业超过3家
    int Data_error = 99999;//系统异常
    // 9998 is a four-digit value, separate from 99999 above despite the similar look.
    int ADD_WORKSHEET_COMPANY_EXPIRED = 9998;
    int WORK_SHEET_COUNT = 300010;//自定义应用表数量超过限制
    // Worksheet limits use 300010 and the 430xxx range, while WORK_SHEET_ROW_UNIQUE_VALUE sits
    // apart at 100005.
    int WORK_SHEET_ROW_COUNT = 430001;
    int WORK_SHEET_ROW_UNIQUE_VALUE = 100005;
    int App_worksheet_attachment_over = 430017;

    int InviteFailed = 90001;//邀请失败
}
