/*
 * Keeps a JSON list in preferences of the widget ids placed for each of two widget types, and
 * replays updates for them. Type 1 selects the number chart key. In add and delete, any other
 * value selects the custom button key. Adding and deleting each read the stored list, merge or
 * remove ids, and write it back. refreshAllWidgets reads both lists and passes the stored ids to
 * the matching provider's onUpdate.
 */
package com.lorbedor.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

public class MDAppWidgetUtil {
    /**
     * Ids already stored are skipped: stored [3,5] plus new {5,7} saves [3,5,7]. An empty array
     * writes nothing back.
     */
    public static void addIdToAllWidgetId(Context context, int[] appWidgetIds, int type) {
        String preKey = type == 1 ? "Widget_number_chart_id_list" : "Widget_custom_btn_id_list";
        String listJson = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(preKey, "");
        ArrayList<Integer> idList = new ArrayList<>();
        Gson gson = new Gson();
        // An empty preference means no widgets are recorded yet, so parsing is skipped and the
        // list starts empty.
        if (!TextUtils.isEmpty(listJson)) {
            idList = gson.fromJson(listJson, new TypeToken<List<Integer>>() {
            }.getType());
        }
        if (appWidgetIds.length > 0) {
            for (int newID : appWidgetIds) {
                if (!idList.contains(newID)) {
                    idList.add(newID);
                }
            }
            String newIds = gson.toJson(idList);
            L.d("组件新增或更新，新的id列表：" + preKey + "-->" + newIds);
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put(preKey, newIds);
        }
    }

    /**
     * Ids not present are ignored: stored [3,5,7] minus {5,9} saves [3,7]. An empty array writes
     * nothing back.
     */
    public static void deleteWidgetIdFromAll(Context context, int[] appWidgetIds, int type) {
        String preKey = type == 1 ? "Widget_number_chart_id_list" : "Widget_custom_btn_id_list";
        String listJson = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(preKey, "");
        ArrayList<Integer> idList = new ArrayList<>();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(listJson)) {
            idList = gson.fromJson(listJson, new TypeToken<List<Integer>>() {
            }.getType());
        }
        if (appWidgetIds.length > 0) {
            for (int newID : appWidgetIds) {
                if (idList.contains(newID)) {
                    // Removal goes through indexOf so remove receives a position. Passing newID
                    // directly would call remove(int) and treat the id itself as an index.
                    idList.remove(idList.indexOf(newID));
                }
            }
            String newIds = gson.toJson(idList);
            L.d("组件删除，新的id列表：" + preKey + "-->" + newIds);
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put(preKey, newIds);
        }
    }

    public static void refreshAllWidgets() {
        reloadAllWidgets(1);
        reloadAllWidgets(2);
    }

    /**
     * Here type 2 is matched explicitly, so any type other than 1 or 2 parses the list but updates
     * no widget.
     */
    private static void reloadAllWidgets(int type) {
        String preKey = type == 1 ? "Widget_number_chart_id_list" : "Widget_custom_btn_id_list";
        String numberIds = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(preKey, "");
        try {
            if (!TextUtils.isEmpty(numberIds)) {
                ArrayList<Integer> numberIdList = new Gson().fromJson(numberIds, new TypeToken<List<Integer>>() {
                }.getType());
                // onUpdate takes a primitive array, so the boxed list is copied element by
                // element.
                int[] idArray = new int[numberIdList.size()];
                for (int i = 0; i < numberIdList.size(); i++) {
                    idArray[i] = numberIdList.get(i);
                }
                if (type == 1) {
                    // A fresh provider instance runs its update logic against the stored ids.
                    new WidgetNumberChartProvider().onUpdate(LorbedorApp.getInstance(), AppWidgetManager.getInstance(LorbedorApp.getInstance()), idArray);
                } else if (type == 2) {
                    new WidgetCustomBtnProvider().onUpdate(LorbedorApp.getInstance(), AppWidgetManager.getInstance(LorbedorApp.getInstance()), idArray);
                }
            }
        } catch (Exception e) {
            // A parse or update failure is printed and dropped. Each type has its own call, so a
            // failure in one does not stop refreshAllWidgets from reloading the other.
            e.printStackTrace();
        }
    }
}
