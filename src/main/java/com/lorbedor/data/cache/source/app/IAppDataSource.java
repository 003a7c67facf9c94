/*
 * Contract for the locally cached home apps: a bulk update reporting success as a boolean, and
 * three reads of the list, all of it, by keywords, or by keywords within one company.
 */
package com.lorbedor.data.cache.source.app;

import com.lorbedor.data.model.net.apk.HomeApp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IAppDataSource {
    boolean updateHomeApps(ArrayList<HomeApp> homeappArrayList);
    Observable<List<HomeApp>> getHomeappFromLocal();
    Observable<List<HomeApp>> getHomeappFromLocal(String keyWords);
    Observable<List<HomeApp>> getHomeappFromLocalByCompanyId(String keyWords, String companyId);
}
