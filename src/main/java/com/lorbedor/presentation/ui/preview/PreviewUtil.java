/*
 * Opens image, video, file and folder previews from data models or knowledge nodes. Each image
 * helper turns its input into a PreviewImage list, stores it in WeakDataHolder under
 * preview_image, then starts the image preview through Bundler with a null first argument, a start
 * position and a type code. The list therefore travels through the holder rather than the intent.
 * Where a helper filters its input, the caller's index refers to the unfiltered list and is
 * remapped onto the filtered one. File helpers store a single PreviewFile under preview_file, and
 * folder helpers open a web view on a URL.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.functions.Func1;

/**
 * 预览
 */
public class PreviewUtil {
    /**
     * Accepts a node only when it is non-null, its type equals 2 and its name is a picture;
     * filterKCNodes relies on it, so videos never reach the KC image lists.
     */
    public static final Func1<Node, Boolean> KC_NODE_IMAGE_FILTER = new Func1<Node, Boolean>() {
        @Override
        public Boolean call(Node n) {
            return n != null && n.type == 2 && FileUtil.isPicture(n.node_name);
        }
    };

    /**
     * Drops only null entries, so the helpers that use it keep non-image models as well.
     */
    private static final Func1<IPreviewModel, Boolean> MODEL_ORIGIN_FILTER = new Func1<IPreviewModel, Boolean>() {
        @Override
        public Boolean call(IPreviewModel n) {
            return n != null;
        }
    };
    /**
     * index must be a valid position in models whenever a picture or video is present, because the
     * match loop reads models.get(index); entries must be non-null, since their file names are
     * read unfiltered.
     */
    public static void previewNormalImages(Context context, @NonNull List<? extends IPreviewModel> models, int index, int typeFrom, String sourceId, String sourceName) {
        int idx = index;
        List<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel model : models) {
            if (FileUtil.isPicOrVideo(model.getFileName())) {
                previewImages.add(PreviewImage.from(model, 1));
            }
        }
        int i = 0;
        for (PreviewImage previewImage : previewImages) {
            // Remaps by file id: with models [doc, A, B] and index 2, previewImages is [A, B] and
            // B matches at i = 1, so the preview opens at 1. Empty ids never match, and with no
            // match idx keeps the unfiltered index.
            if (!TextUtils.isEmpty(previewImage.getFileId()) && TextUtils.equals(previewImage.getFileId(), models.get(index).getFileId())) {
                idx = i;
                break;
            }
            i++;
        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, idx, 1)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mSourceName(sourceName)
                .start(context);
    }

    /**
     * Keeps non-null pictures and videos and remaps index by list position rather than file id. It
     * stores the full attachment list and the original models alongside the images.
     */
    public static void previewWorkSheetCanDeleteImages(Context context, @NonNull List<? extends IPreviewModel> models
            , int index, int typeFrom, String sourceId, String sourceName, List<AttachmentUploadInfo> allFiles, boolean mHasDeleteWorkSheetPermission, String mEventBusId, boolean permissionDownload) {
        int idx = index;
        List<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel model : models) {
            if (MODEL_ORIGIN_FILTER.call(model) && (FileUtil.isPicture(model.getFileName()) || FileUtil.isVideo(model.getFileName()))) {
                // An attachment without a file id gets a random UUID written onto the caller's own
                // object, so such entries carry a non-empty id.
                if (TextUtils.isEmpty(model.getFileId()) && model instanceof AttachmentUploadInfo) {
                    ((AttachmentUploadInfo) model).fileID = UUID.randomUUID().toString();
                }
                previewImages.add(PreviewImage.from(model, 8));
                // indexOf finds the first equal element: for models [doc, imgA, imgB] and index 2,
                // imgB matches when previewImages has size 2, giving idx 1.
                if(models.indexOf(model) == idx){
                    idx = previewImages.size() - 1;
                }
            }
        }

        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        WeakDataHolder.getInstance().saveData("preview_all_files", allFiles);
        WeakDataHolder.getInstance().saveData("PREVIEW_ATTACHMENT_IMAGE_ID", models);

        // Type code 8 matches the one given to each PreviewImage; the download permission is
        // inverted because the builder takes a can-not-download value.
        Bundler.imagePreviewActivity(null, idx, 8)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mSourceName(sourceName)
                .mEventBusId(mEventBusId)
                .mHasDeleteWorkSheetPermission(mHasDeleteWorkSheetPermission)
                .mCanNotDownload(!permissionDownload)
                .start(context);

    }

    /**
     * index is passed unchanged, so it lines up with previewImages only when models holds no null
     * entries, since nulls are the only entries dropped.
     */
    public static void previewNormalExtendsidImages(Context context, @NonNull List<? extends IPreviewModel> models, int index, int typeFrom, String sourceId, String sourceName, String extendsId) {
        List<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel model : models) {
            if(MODEL_ORIGIN_FILTER.call(model)){
                previewImages.add(PreviewImage.from(model, 1));
            }
        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, index, 1)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mExtendsId(extendsId)
                .mSourceName(sourceName)
                .start(context);
    }

    /**
     * Same as the extendsId variant without that id, plus the page_scale_in and page_scale_out
     * transition resources.
     */
    public static void previewNormalImages(Context context, @NonNull List<? extends IPreviewModel> models, int index, int typeFrom, String sourceId, String sourceName,View view) {
        List<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel model : models) {
            if(MODEL_ORIGIN_FILTER.call(model)){
                previewImages.add(PreviewImage.from(model, 1));
            }
        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, index, 1)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mSourceName(sourceName)
                .enterAnimRes(com.lorbedor.R.anim.page_scale_in)
                .exitAnimRes(com.lorbedor.R.anim.page_scale_out)
                .start(context);
    }

    /**
     * index starts as the position of currentModel in models, -1 if absent, and is replaced by the
     * match in the picture and video list when one is found. A -1 can reach the preview when
     * currentModel is absent from models and no file id matches.
     */
    public static void previewNormalImages(Context context, @NonNull List<? extends IPreviewModel> models, IPreviewModel currentModel) {
        int index = models.indexOf(currentModel);
        List<PreviewImage> models_new = new ArrayList<>();
        for (IPreviewModel item : models) {
            if (FileUtil.isPicOrVideo(item.getFileName())) {
                models_new.add(PreviewImage.from(item, 1));
            }
        }
        int i = 0;
        for (PreviewImage model : models_new) {
            // currentModel must be non-null whenever a picture or video is present, since its file
            // id is read on each pass.
            if (!TextUtils.isEmpty(model.getFileId()) && TextUtils.equals(model.getFileId(), currentModel.getFileId())) {
                index = i;
                break;
            }
            i++;
        }
        WeakDataHolder.getInstance().saveData("preview_image", models_new);
        Bundler.imagePreviewActivity(null, index, 1).start(context);
    }

    /**
     * Every model is mapped with type 6 without a filter, so the indexOf position already fits the
     * new list; an id match, when found, takes precedence.
     */
    public static void previewImagesNoBottomBar(Context context, @NonNull List<? extends IPreviewModel> models, IPreviewModel currentModel) {
        int index = models.indexOf(currentModel);
        List<PreviewImage> models_new = new ArrayList<>();
        for (IPreviewModel item : models) {
            models_new.add(PreviewImage.from(item, 6));
        }

        int i = 0;
        for (PreviewImage model : models_new) {
            if (!TextUtils.isEmpty(model.getFileId()) && TextUtils.equals(model.getFileId(), currentModel.getFileId())) {
                index = i;
                break;
            }
            i++;
        }
        WeakDataHolder.getInstance().saveData("preview_image", models_new);
        Bundler.imagePreviewActivity(null, index, 6).start(context);
    }

    /**
     * Wraps one model and reuses the list overload with index 0, type from 9 and empty source
     * strings; a model that is neither picture nor video leads to an empty list and start position
     * 0.
     */
    public static void previewNormalImage(Context context, @NonNull IPreviewModel model) {
        List<IPreviewModel> models = new ArrayList<>();
        models.add(model);
        previewNormalImages(context, models, 0, 9, "", "");
    }

    /**
     * typeFrom serves as both the PreviewImage type and the activity's type code, while the
     * separate mTypeFrom extra is fixed at 9.
     */
    public static void previewNormalImage(Context context, @NonNull IPreviewModel model, int typeFrom) {
        List<IPreviewModel> models = new ArrayList<>();
        models.add(model);
        List<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel item : models) {
            if(MODEL_ORIGIN_FILTER.call(item)){
                previewImages.add(PreviewImage.from(item, typeFrom));
            }
        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, 0, typeFrom)
                .mTypeFrom(9)
                .start(context);
    }

    /**
     * The node is wrapped with type 1 without the KC filter, so its name is not checked here.
     */
    public static void previewNormalImage(Context context, @NonNull Node node) {
        List<PreviewImage> previewImages = new ArrayList<>();
        previewImages.add(PreviewImage.from(node, 1));
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, 0, 1).start(context);
    }

    public static void previewMessageNodeImage(Context context, @NonNull Node node, String typeFromId) {
        List<PreviewImage> previewImages = new ArrayList<>();
        previewImages.add(PreviewImage.from(node, 1));
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, 0, 1)
                .mTypeFrom(8)
                .mSourceId(typeFromId)
                .start(context);
    }

    /**
     * Remaps index into the filtered KC picture list, while the source name, root id and parent id
     * come from the node at the original index, which must exist in nodes.
     */
    public static void previewImagesForKC(Context context, @NonNull List<Node> nodes, int index) {
        int newIndex = getFilterKcNodesIndex(nodes, 2, index);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes, 2));
        Bundler.imagePreviewActivity(null, newIndex, 2).mTypeFrom(7)
                .mSourceName(nodes.get(index).node_name)
                .mRootId(nodes.get(index).root_id)
                .mParentId(nodes.get(index).parent_id)
                .start(context);
    }

    public static void previewImagesOnlyForKC(Context context, @NonNull List<Node> nodes, int index,String rootName,String rootId,String typeFromId) {
        index = getFilterKcNodesIndex(nodes, 2, index);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes, 2));
        Bundler.imagePreviewActivity(null, index, 2)
                .start(context);
    }

    /**
     * Pictures and videos open the single-image preview; anything else opens the file preview with
     * type 2.
     */
    public static void previewNode(Context context, @NonNull Node node) {
        if (FileUtil.isPicOrVideo(node.node_name)) {
            previewNormalImage(context, node);
        } else {
            previewFileForKC(context, node);
        }
    }

    /**
     * Same split as previewNode, but the image branch also passes the caller's source type, id and
     * name.
     */
    public static void previewNodeFrom(Context context, @NonNull Node node, int from, String typeFromId, String typeFromSourceName) {
        if (FileUtil.isPicOrVideo(node.node_name)) {
            List<PreviewImage> previewImages = new ArrayList<>();
            previewImages.add(PreviewImage.from(node, 1));
            WeakDataHolder.getInstance().saveData("preview_image", previewImages);
            Bundler.imagePreviewActivity(null, 0, 1)
                    .mTypeFrom(from)
                    .mSourceId(typeFromId)
                    .mSourceName(typeFromSourceName)
                    .start(context);
        } else {
            previewFileForKC(context, node);
        }
    }

    /**
     * A node that fails the KC filter gives an empty list, and the start position then stays 0.
     */
    public static void previewImageForKC(Context context, @NonNull Node node) {
        List<Node> nodes = new ArrayList<>();
        nodes.add(node);
        previewImagesForKC(context, nodes, 0);
    }

    /**
     * Uses type 3 for both the images and the activity; a non-picture node leaves the stored list
     * empty.
     */
    public static void previewImageOfDownload(Context context, @NonNull Node node) {
        List<Node> nodes = new ArrayList<>();
        nodes.add(node);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes, 3));
        Bundler.imagePreviewActivity(null, 0, 3).start(context);
    }

    /**
     * No filtering, so index is used exactly as given against models.
     */
    public static void previewEditingImage(Context context, @NonNull List<? extends IPreviewModel> models, int index) {
        List<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel model : models) {
            previewImages.add(PreviewImage.from(model, 4));
        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, index, 4).start(context);
    }

    /**
     * Builds a single entry from a bare URL, naming it from the URL with its query part removed,
     * and opens it with type 4 like previewEditingImage.
     */
    public static void justPreview(Context context, @NonNull String url) {
        PreviewImage previewImage = new PreviewImage();
        previewImage.setOrigin(url);
        previewImage.setName(FileUtil.getFileName(StringUtil.removeQueryParams(url)));
        List<PreviewImage> previewImages = new ArrayList<>();
        previewImages.add(previewImage);
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);

        Bundler.imagePreviewActivity(null, 0, 4).start(context);
    }

    /**
     * Compares against the fully qualified name from getName, so a caller must pass that form; a
     * simple class name never matches.
     */
    public static boolean isPreviewWithAnimation(String simpleName) {
        return ImagePreviewActivity.class.getName().equals(simpleName);
    }

    /**
     * Each file preview stores one PreviewFile under preview_file and passes a type code; the
     * overloads differ in that code and in their extra flags.
     */
    public static void previewFile(Context context, @NonNull IPreviewModel file) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(file));
        Bundler.filePreviewActivity(null, 1).start(context);
    }

    public static void previewPrintFile(Context context, @NonNull IPreviewModel file) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(file));
        Bundler.filePreviewActivity(null, 10).start(context);
    }

    public static void previewFile(Context context, @NonNull IPreviewModel file, boolean permissionDownload) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(file));
        Bundler.filePreviewActivity(null, 1).mCanNotDownload(!permissionDownload).start(context);
    }

    public static void previewChatFile(Context context, @NonNull IPreviewModel file) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(file));
        Bundler.filePreviewActivity(null, 9).start(context);
    }

    /**
     * deleteType is passed as the delete position, together with the event bus id, the delete
     * permission and the inverted download permission.
     */
    public static void previewWorkSheetCanDeleteFile(Context context, @NonNull IPreviewModel file,boolean mHasDeleteWorkSheetPermission, String mEventBusId,int deleteType, boolean permissionDownload) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(file));
        Bundler.filePreviewActivity(null, 8)
                .mEventBusId(mEventBusId)
                .mDeletePosition(deleteType)
                .mHasDeleteWorkSheetPermission(mHasDeleteWorkSheetPermission)
                .mCanNotDownload(!permissionDownload)
                .start(context);
    }

    public static void previewFile(Context context, int typeFrom, @NonNull IPreviewModel file) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(file));
        Bundler.filePreviewActivity(null, typeFrom).start(context);
    }

    public static void previewFile(Context context, @NonNull Node node) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(node));
        Bundler.filePreviewActivity(null, 9).start(context);
    }

    public static void previewFileForKC(Context context, @NonNull Node node) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(node));
        Bundler.filePreviewActivity(null, 2).start(context);
    }

    /**
     * model must be non-null, since its share folder URL is read directly.
     */
    public static void previewFolder(Context context, PostAttachmentFolder model) {
        Bundler.webViewActivity(model.shareFolderUrl, null, null).start(context);
    }

    public static void previewFolder(Context context, String url) {
        Bundler.webViewActivity(url, null, null).start(context);
    }

    /**
     * Sets the downloaded file's local path on the PreviewFile before it is stored.
     */
    public static void previewFileOfDownload(Context context, @NonNull Node node, @NonNull String filePath) {
        PreviewFile file = PreviewFile.from(node);
        file.setFilePath(filePath);
        WeakDataHolder.getInstance().saveData("preview_file", file);
        Bundler.filePreviewActivity(null, 3).start(context);
    }

    /**
     * KC 图片
     */
    private static ArrayList<PreviewImage> filterKCNodes(@NonNull List<Node> nodes, int type) {
        // Keeps only the nodes that KC_NODE_IMAGE_FILTER accepts, in their original order, each
        // mapped with the given type.
        ArrayList<PreviewImage> models = new ArrayList<>();
        for (Node node : nodes) {
            if (KC_NODE_IMAGE_FILTER.call(node)) {
                models.add(PreviewImage.from(node, type));
            }
        }
        return models;
    }

    /**
     * Finds the filtered entry whose node id equals that of nodes.get(index) and returns its
     * position via indexOf; with nodes [folder, img1, img2] and index 2 it returns 1. When nothing
     * matches, as for a non-picture node, the original index is returned unchanged.
     */
    private static int getFilterKcNodesIndex(@NonNull List<Node> nodes, int type, int index) {
        List<PreviewImage> filterNodes = filterKCNodes(nodes, type);
        for (PreviewImage filterNode : filterNodes) {
            // equals is called on getNodeId(), so that value must be non-null for each entry
            // checked before the match.
            if (filterNode.getNodeId().equals(nodes.get(index).node_id)) {
                index = filterNodes.indexOf(filterNode);
                break;
            }
        }
        return index;
    }
}
