package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivity;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivity;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivityBundler;

/**
 * Single entry point that routes each screen to its own *Bundler class, so callers need only this
 * class. Each screen gets up to four overloads: inject, a builder factory, saveState and
 * restoreState. Overload choice is by the static type of the argument, so a subclass instance
 * passed as its parent type uses the parent's bundler.
 */
public class Bundler {

  /**
   * This dialog fragment has only state restore here. There is no inject or builder overload for
   * it, so its arguments are not filled through this class.
   */
  public static void restoreState(WorkSheetDescrptionDialogFragment t, Bundle savedInstanceState) {
    WorkSheetDescrptionDialogFragmentBundler.restoreState(t, savedInstanceState);
  }

  /**
   * Activities are read from getIntent(), and fragments from getArguments(). Call this after the
   * host has its intent or arguments, normally in onCreate. If it runs earlier, the parser sees
   * nothing and the fields keep their defaults.
   */
  public static void inject(ProjectMoreSettingActivity t) {
    ProjectMoreSettingActivityBundler.Parser parser = ProjectMoreSettingActivityBundler.parse(t.getIntent());
    // When the parser reports null input, the fields are left untouched rather than overwritten. A
    // screen opened without extras therefore keeps its field initializers.
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Takes no arguments, so every value for this screen is optional and set on the returned builder
   * if needed.
   */
  public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
    return ProjectMoreSettingActivityBundler.build();
  }

  /**
   * Returns the bundle produced by the generated saveState. Callers should use the return value
   * rather than assume the passed bundle was changed in place.
   */
  public static Bundle saveState(ProjectMoreSettingActivity t, Bundle savedInstanceState) {
    return ProjectMoreSettingActivityBundler.saveState(t, savedInstanceState);
  }

  /**
   * Pair this with saveState for the same type. Fields written by one and read by the other must
   * match, or a restored instance silently keeps its defaults.
   */
  public static void restoreState(ProjectMoreSettingActivity t, Bundle savedInstanceState) {
    ProjectMoreSettingActivityBundler.restoreState(t, savedInstanceState);
  }

  /**
   * Fragment variant: it reads the fragment's arguments bundle, which is set before the fragment
   * is attached.
   */
  public static void inject(WorksheetLinFiledFragment t) {
    WorksheetLinFiledFragmentBundler.Parser parser = WorksheetLinFiledFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The parameters are the values this fragment expects. They are applied in order on a fresh
   * builder, and further optional values can still be chained on the result.
   */
  public static WorksheetLinFiledFragmentBundler.Builder worksheetLinFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetLinFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetLinFiledFragment t, Bundle savedInstanceState) {
    return WorksheetLinFiledFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorksheetLinFiledFragment t, Bundle savedInstanceState) {
    WorksheetLinFiledFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(PostFilterContainerFragment t) {
    PostFilterContainerFragmentBundler.Parser parser = PostFilterContainerFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment() {
    return PostFilterContainerFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterContainerFragment t, Bundle savedInstanceState) {
    return PostFilterContainerFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(PostFilterContainerFragment t, Bundle savedInstanceState) {
    PostFilterContainerFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ProjectTemplatesListFragment t) {
    ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Both strings are required here. Passing null still reaches the builder, and how null is stored
   * is decided by the generated bundler.
   */
  public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String mTemplateTypeName, String mTemplateId) {
    return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(mTemplateTypeName).mTemplateId(mTemplateId);
  }

  public static Bundle saveState(ProjectTemplatesListFragment t, Bundle savedInstanceState) {
    return ProjectTemplatesListFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ProjectTemplatesListFragment t, Bundle savedInstanceState) {
    ProjectTemplatesListFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(CompanyNetworkActivity t) {
    CompanyNetworkActivityBundler.Parser parser = CompanyNetworkActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
    return CompanyNetworkActivityBundler.build();
  }

  public static Bundle saveState(CompanyNetworkActivity t, Bundle savedInstanceState) {
    return CompanyNetworkActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(CompanyNetworkActivity t, Bundle savedInstanceState) {
    CompanyNetworkActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ApiSettingActivity t) {
    ApiSettingActivityBundler.Parser parser = ApiSettingActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static ApiSettingActivityBundler.Builder apiSettingActivity() {
    return ApiSettingActivityBundler.build();
  }

  public static Bundle saveState(ApiSettingActivity t, Bundle savedInstanceState) {
    return ApiSettingActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ApiSettingActivity t, Bundle savedInstanceState) {
    ApiSettingActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(Camera2RecordActivity t) {
    Camera2RecordActivityBundler.Parser parser = Camera2RecordActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The three ints are passed positionally. mCallBackMode, mMaxFileCount and mCurrentUiMode share
   * a type, so swapping two of them compiles without error. Keep the order when adding callers.
   */
  public static Camera2RecordActivityBundler.Builder camera2RecordActivity(int mCallBackMode, int mMaxFileCount, Class mClass, String mId, int mCurrentUiMode) {
    return Camera2RecordActivityBundler.build().mCallBackMode(mCallBackMode).mMaxFileCount(mMaxFileCount).mClass(mClass).mId(mId).mCurrentUiMode(mCurrentUiMode);
  }

  public static Bundle saveState(Camera2RecordActivity t, Bundle savedInstanceState) {
    return Camera2RecordActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(Camera2RecordActivity t, Bundle savedInstanceState) {
    Camera2RecordActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ClipBoardStringSplitActivity t) {
    ClipBoardStringSplitActivityBundler.Parser parser = ClipBoardStringSplitActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Class and id are passed together. Screens built with the same pair elsewhere in this file take
   * them in this order (mClass, then mId).
   */
  public static ClipBoardStringSplitActivityBundler.Builder clipBoardStringSplitActivity(Class mClass, String mId) {
    return ClipBoardStringSplitActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(ClipBoardStringSplitActivity t, Bundle savedInstanceState) {
    return ClipBoardStringSplitActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ClipBoardStringSplitActivity t, Bundle savedInstanceState) {
    ClipBoardStringSplitActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(CustomPageFragment t) {
    CustomPageFragmentBundler.Parser parser = CustomPageFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The whole AppWorkSheet model is handed to the builder, so it must be storable in a Bundle by
   * the generated code.
   */
  public static CustomPageFragmentBundler.Builder customPageFragment(AppWorkSheet mAppWorkSheet) {
    return CustomPageFragmentBundler.build().mAppWorkSheet(mAppWorkSheet);
  }

  public static Bundle saveState(CustomPageFragment t, Bundle savedInstanceState) {
    return CustomPageFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(CustomPageFragment t, Bundle savedInstanceState) {
    CustomPageFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(ProjectCustomConfigActivity t) {
    ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The boolean flag goes through the builder like the other values. If it is omitted on a bare
   * builder, the field keeps its default.
   */
  public static ProjectCustomConfigActivityBundler.Builder projectCustomConfigActivity(String mFolderId, boolean mTemplateScope) {
    return ProjectCustomConfigActivityBundler.build().mFolderId(mFolderId).mTemplateScope(mTemplateScope);
  }

  public static Bundle saveState(ProjectCustomConfigActivity t, Bundle savedInstanceState) {
    return ProjectCustomConfigActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(ProjectCustomConfigActivity t, Bundle savedInstanceState) {
    ProjectCustomConfigActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(SelectWorkSheetFilterRuleFragment t) {
    SelectWorkSheetFilterRuleFragmentBundler.Parser parser = SelectWorkSheetFilterRuleFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Only the control model is required for this fragment.
   */
  public static SelectWorkSheetFilterRuleFragmentBundler.Builder selectWorkSheetFilterRuleFragment(WorksheetTemplateControl mControl) {
    return SelectWorkSheetFilterRuleFragmentBundler.build().mControl(mControl);
  }

  public static Bundle saveState(SelectWorkSheetFilterRuleFragment t, Bundle savedInstanceState) {
    return SelectWorkSheetFilterRuleFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(SelectWorkSheetFilterRuleFragment t, Bundle savedInstanceState) {
    SelectWorkSheetFilterRuleFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(VideoPlayerActivity t) {
    VideoPlayerActivityBundler.Parser parser = VideoPlayerActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Both the video URL and the thumbnail URL are required positional strings. Keep the order,
   * since swapping them still compiles.
   */
  public static VideoPlayerActivityBundler.Builder videoPlayerActivity(String mVideoUrl, String mThumbImageUrl) {
    return VideoPlayerActivityBundler.build().mVideoUrl(mVideoUrl).mThumbImageUrl(mThumbImageUrl);
  }

  public static Bundle saveState(VideoPlayerActivity t, Bundle savedInstanceState) {
    return VideoPlayerActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(VideoPlayerActivity t, Bundle savedInstanceState) {
    VideoPlayerActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(WorkSheetRowCommentFragment t) {
    WorkSheetRowCommentFragmentBundler.Parser parser = WorkSheetRowCommentFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * The four values are applied in this order: source id, id, class, extend id. Three of them are
   * Strings, so the compiler will not catch a misordered call.
   */
  public static WorkSheetRowCommentFragmentBundler.Builder workSheetRowCommentFragment(String mSourceId, String mId, Class mClass, String mExtendId) {
    return WorkSheetRowCommentFragmentBundler.build().mSourceId(mSourceId).mId(mId).mClass(mClass).mExtendId(mExtendId);
  }

  public static Bundle saveState(WorkSheetRowCommentFragment t, Bundle savedInstanceState) {
    return WorkSheetRowCommentFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorkSheetRowCommentFragment t, Bundle savedInstanceState) {
    WorkSheetRowCommentFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(SetTaskCardViewContentActivity t) {
    SetTaskCardViewContentActivityBundler.Parser parser = SetTaskCardViewContentActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * No required values, so this returns an empty builder.
   */
  public static SetTaskCardViewContentActivityBundler.Builder setTaskCardViewContentActivity() {
    return SetTaskCardViewContentActivityBundler.build();
  }

  public static Bundle saveState(SetTaskCardViewContentActivity t, Bundle savedInstanceState) {
    return SetTaskCardViewContentActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(SetTaskCardViewContentActivity t, Bundle savedInstanceState) {
    SetTaskCardViewContentActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(WorkSheetRichTextFiledDetailFragment t) {
    WorkSheetRichTextFiledDetailFragmentBundler.Parser parser = WorkSheetRichTextFiledDetailFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Same parameter shape as the other worksheet field fragments (class, id, template control),
   * each routed to its own bundler.
   */
  public static WorkSheetRichTextFiledDetailFragmentBundler.Builder workSheetRichTextFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorkSheetRichTextFiledDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorkSheetRichTextFiledDetailFragment t, Bundle savedInstanceState) {
    return WorkSheetRichTextFiledDetailFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorkSheetRichTextFiledDetailFragment t, Bundle savedInstanceState) {
    WorkSheetRichTextFiledDetailFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(WorksheetOptionFildeFragment t) {
    WorksheetOptionFildeFragmentBundler.Parser parser = WorksheetOptionFildeFragmentBundler.parse(t.getArguments());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Same parameter shape as the other worksheet field fragments, routed to this fragment's
   * bundler.
   */
  public static WorksheetOptionFildeFragmentBundler.Builder worksheetOptionFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetOptionFildeFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetOptionFildeFragment t, Bundle savedInstanceState) {
    return WorksheetOptionFildeFragmentBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(WorksheetOptionFildeFragment t, Bundle savedInstanceState) {
    WorksheetOptionFildeFragmentBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(LinkFileActivity t) {
    LinkFileActivityBundler.Parser parser = LinkFileActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Class first, then id, matching the other mClass/mId builders in this class.
   */
  public static LinkFileActivityBundler.Builder linkFileActivity(Class mClass, String mId) {
    return LinkFileActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(LinkFileActivity t, Bundle savedInstanceState) {
    return LinkFileActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(LinkFileActivity t, Bundle savedInstanceState) {
    LinkFileActivityBundler.restoreState(t, savedInstanceState);
  }

  public static void inject(SelectRowPrintExportModelActivity t) {
    SelectRowPrintExportModelActivityBundler.Parser parser = SelectRowPrintExportModelActivityBundler.parse(t.getIntent());
    if (!parser.isNull()) {
      parser.into(t);
    }
  }

  /**
   * Eight positional values, six of them Strings. Misordering one, for example mRowId and
   * mRowName, compiles and only shows up at runtime. Prefer named builder calls when the order is
   * unclear.
   */
  public static SelectRowPrintExportModelActivityBundler.Builder selectRowPrintExportModelActivity(String mAppId, String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName, Class mClass, String mEventBusId, String mProjectId) {
    return SelectRowPrintExportModelActivityBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mWorkSheetView(mWorkSheetView).mRowId(mRowId).mRowName(mRowName).mClass(mClass).mEventBusId(mEventBusId).mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectRowPrintExportModelActivity t, Bundle savedInstanceState) {
    return SelectRowPrintExportModelActivityBundler.saveState(t, savedInstanceState);
  }

  public static void restoreState(SelectRowPrintExportModelActivity t, Bundle savedInstanceState) {
    SelectRowPrintExportModelActivityBundler.restoreState(t, savedInstanceState);
  }
}
