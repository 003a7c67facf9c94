package com.lorbedor.presentation.util.worksheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.dalteza.utils.FileUtil;
import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetControlUtils
{
    /**
     * 处理 必填，权限，描述等在前面显示还是收起来隐藏
     */
    public static void handleRequiredNoPermissionAndDescShow(WorksheetTemplateControl customControl, final ImageView mIvNoPermissionEdit, TextView mTvRequiredInput, final CustomLayout mCustomLayout, TextView mTvControlName)
    {
        // Any exception, such as a null control or view, is printed and leaves the views as
        // already set.
        try
        {
            // 如果设置了必填，则显示必填*
            if (customControl.mRequired)
            {
                mIvNoPermissionEdit.setVisibility(View.GONE);
                mTvRequiredInput.setVisibility(View.VISIBLE);

                // 如果设置了必填且无权限，只显示无权限
                if (!customControl.mCanEditable)
                {
                    mIvNoPermissionEdit.setVisibility(View.VISIBLE);
                    mTvRequiredInput.setVisibility(View.GONE);
                }
            }
            else
            {
                mTvRequiredInput.setVisibility(View.GONE);
                // Optional controls show the lock icon when not editable, and always show it for
                // the listed type codes even when they are editable.
                if (customControl.mCanEditable && customControl.mType != 30 && customControl.mType != 32 && customControl.mType != 37 && customControl.mType != 31 && customControl.mType != 33)
                {
                    mIvNoPermissionEdit.setVisibility(View.GONE);
                }
                else
                    mIvNoPermissionEdit.setVisibility(View.VISIBLE);
            }

            // Posting defers the relayout until the visibility changes have been handled on the UI
            // thread, so the CustomLayout measures with the new icon state.
            mTvControlName.post(new Runnable()
            {
                @Override
                public void run()
                {
                    mCustomLayout.requestLayout();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 格式化最新的地区显示
     */
    public static String formateNewAreaValue(WorksheetTemplateControl customControl)
    {
        String title = "";
        // A null or empty value returns "" unchanged.
        if (!TextUtils.isEmpty(customControl.value))
        {
            title = customControl.value;
            Gson gson = new Gson();
            try
            {
                // The value is expected to be JSON of a ProvinceCity; if parsing fails or yields
                // null, the catch keeps the raw value as the title.
                ProvinceCity provinceCity = gson.fromJson(title, ProvinceCity.class);
                title = provinceCity.name;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return title;
    }

    public static void worksheetNumOverDialogShow(Company company, Context mContext)
    {
        // Code passed to PriceDialog. A free company gets 14, and paid companies map versionType
        // 1/2/3 to 7/8/9. Any other type, or a null license, keeps 6.
        int GEAR = 6;
        if (company.isFree())
        {
            GEAR = 14;
        }
        else
        {
            if (company.mLicenseVersion != null)
            {
                switch (company.mLicenseVersion.versionType)
                {
                    case 1:
                        GEAR = 7;
                        break;
                    case 2:
                        GEAR = 8;
                        break;
                    case 3:
                        GEAR = 9;
                        break;
                    default:
                        GEAR = 6;
                        break;
                }
            }
        }

        PriceDialog dlg = new PriceDialog(mContext, GEAR);
        dlg.show();
    }

    public static void showRowNumOverDialog(Company company, Context mContext)
    {
        // Same mapping shape as worksheetNumOverDialogShow with its own codes: free gives 15,
        // types 1/2/3 give 11/12/13, and anything else gives 10.
        int GEAR = 10;
        if (company.isFree())
        {
            GEAR = 15;
        }
        else
        {
            if (company.mLicenseVersion != null)
            {
                switch (company.mLicenseVersion.versionType)
                {
                    case 1:
                        GEAR = 11;
                        break;
                    case 2:
                        GEAR = 12;
                        break;
                    case 3:
                        GEAR = 13;
                        break;
                    default:
                        GEAR = 10;
                        break;
                }
            }
        }

        PriceDialog dlg = new PriceDialog(mContext, GEAR);
        dlg.show();
    }

    public static long formaluateAllFileSize(ArrayList<ImageFile> imagePathList, String updatePath)
    {
        // A null or empty list together with an empty updatePath gives 0.
        long fileSize = 0;

        // Two separate try blocks. If a size lookup for a list item throws, the sum keeps the
        // sizes added so far and updatePath is still counted.
        try
        {
            if (imagePathList != null && imagePathList.size() > 0)
            {
                for (ImageFile path : imagePathList)
                {
                    // Each ImageFile is measured by its path, and duplicate entries are counted
                    // each time.
                    fileSize += FileUtil.getFileSize(path.path);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (!TextUtils.isEmpty(updatePath))
                fileSize += FileUtil.getFileSize(updatePath);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return fileSize;
    }


    public static long formaluateAllFileSizeAttachmentUploadInfo(ArrayList<AttachmentUploadInfo> imagePathList, String updatePath)
    {
        long fileSize = 0;

        try
        {
            if (imagePathList != null && imagePathList.size() > 0)
            {
                for (AttachmentUploadInfo path : imagePathList)
                {
                    // Each entry is measured by its thumbnailPath.
                    fileSize += FileUtil.getFileSize(path.thumbnailPath);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (!TextUtils.isEmpty(updatePath))
                fileSize += FileUtil.getFileSize(updatePath);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return fileSize;
    }

    public static void showAttachmentOverDialog(Company company, Context mContext)
    {
        int GEAR = 100;
        if (company.isFree())
        {
            GEAR = 104;
        }
        else
        {
            if (company.mLicenseVersion != null)
            {
                // versionId 0 is checked first and wins over versionType, giving 105. Otherwise
                // free gives 104, types 1/2/3 give 101/102/103, and anything else gives 100.
                if (company.mLicenseVersion.versionId == 0)
                    GEAR = 105;
                else
                {
                    switch (company.mLicenseVersion.versionType)
                    {
                        case 1:
                            GEAR = 101;
                            break;
                        case 2:
                            GEAR = 102;
                            break;
                        case 3:
                            GEAR = 103;
                            break;
                        default:
                            GEAR = 100;
                            break;
                    }
                }
            }
        }

        PriceDialog dlg = new PriceDialog(mContext, GEAR);
        dlg.show();
    }


    /**
     * Overload that sums both picture and document file paths. Each list is guarded separately, so
     * a failure among the pictures still lets the documents be counted.
     */
    public static long formaluateAllFileSize(ArrayList<PostUploadPicInfo> imagePathList, ArrayList<PostUploadDocInfo> attachmentPathList)
    {
        long fileSize = 0;

        try
        {
            if (imagePathList != null && imagePathList.size() > 0)
            {
                for (PostUploadPicInfo path : imagePathList)
                {
                    fileSize += FileUtil.getFileSize(path.filePath);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (attachmentPathList != null && attachmentPathList.size() > 0)
            {
                for (PostUploadDocInfo path : attachmentPathList)
                {
                    fileSize += FileUtil.getFileSize(path.filePath);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return fileSize;
    }

    public static WorkSheetControlPermission getControlPermissionById(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, String controlId)
    {
        try
        {
            // Linear scan that returns the first entry whose controlId equals the argument. A null
            // or empty list gives null, and a null controlId throws inside the try and also gives
            // null.
            if (workSheetControlPermissions != null && workSheetControlPermissions.size() > 0)
            {
                Iterator<WorkSheetControlPermission> iterator = workSheetControlPermissions.iterator();
                while (iterator.hasNext())
                {
                    WorkSheetControlPermission workSheetControlPermission = iterator.next();
                    if (controlId.equals(workSheetControlPermission.controlId))
                    {
                        return workSheetControlPermission;
                    }
                }
            }
        }
        catch (Exception e)
        {
            return null;
        }
        return null;
    }

    /**
     * 给颜色增加透明度
     */
    public static String addAlphaByColor(String color, float alpha)
    {
        if (TextUtils.isEmpty(color))
            return color;

        // Only strings of exactly 7 characters that contain '#', such as "#RRGGBB", are changed.
        // Anything else, including a colour that already carries alpha, comes back as given.
        if (!color.contains("#") || color.length() != 7)
            return color;

        // Clamp to [0,1]. An alpha of 0 or 1 then skips the block below and returns the colour
        // unchanged.
        if (alpha < 0)
            alpha = 0;
        else if (alpha > 1)
            alpha = 1;

        if (alpha > 0 && alpha < 1)
        {
            // Scaling by 256 with alpha below 1 keeps the result at most 255. For example, 0.5 →
            // 128 → "80", giving "#80RRGGBB"; 0.01 → 2 → "2", which is padded to "02".
            int value = (int) (alpha * 256);
            String hexValue = Integer.toHexString(value);
            // alpha must always take two hex digits
            if (hexValue.length() == 1)
                hexValue = "0" + hexValue;
            // The first character is kept as the prefix, and the two alpha digits go between it
            // and the remaining six characters.
            String prex = color.substring(0, 1);
            String subfix = color.substring(1, color.length());
            color = prex + hexValue + subfix;
        }

        return color;
    }

    /**
     * 是否是ownerid
     */
    public static boolean isOwnerId(String id)
    {
        // Exact, case-sensitive match.
        return "ownerid".equals(id);
    }

    public static String removeTextUEFF(String text)
    {
        try
        {
            // Null or empty text is returned as is.
            if (text != null && !TextUtils.isEmpty(text))
            {
                if (text.startsWith("\uFEFF") || text.startsWith("\uFEFF"))
                {
                    text = text.substring(1, text.length());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return text;
    }


}
