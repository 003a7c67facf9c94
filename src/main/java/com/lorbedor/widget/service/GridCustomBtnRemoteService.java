/*
 * Answers RemoteViewsService factory requests by first injecting the intent's extras into the
 * service via Bundler, then building a GridCustomBtnViewsFactory from the same intent.
 */
package com.lorbedor.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class GridCustomBtnRemoteService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Bundler.inject(this, intent);
        return new GridCustomBtnViewsFactory(this, intent);
    }
}
