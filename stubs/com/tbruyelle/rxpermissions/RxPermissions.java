// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1), which no reachable registry serves.
// Asks Android for runtime permissions through a headless fragment and emits one Permission per name.
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Checks each name against the activity, answers granted names at once, and routes the rest
 * through one retained headless fragment whose subjects the system's result completes; requestEach
 * concatenates the answers in request order, and ensureEach runs it once for each upstream item.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Asks for the permissions once the upstream emits, giving one Permission per name. */
    public <T> Observable.Transformer<T, Permission> ensureEach(final String... permissions) {
        return new Observable.Transformer<T, Permission>() {
            @Override
            public Observable<Permission> call(Observable<T> upstream) {
                return upstream.concatMap(new Func1<T, Observable<Permission>>() {
                    @Override
                    public Observable<Permission> call(T trigger) {
                        return requestEach(permissions);
                    }
                });
            }
        };
    }

    /** Asks for the permissions, giving one Permission per name. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.requestEach requires at least one permission"));
        }
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        RequestFragment fragment = null;
        for (String permission : permissions) {
            // Unlike RxPermissions, which answers a permission revoked by device policy as denied
            // without asking, this stub sends every name that is not granted on to the system
            // request.
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true)));
            } else {
                if (fragment == null) {
                    fragment = fragment();
                }
                PublishSubject<Permission> subject = fragment.subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(permission, subject);
                    toAsk.add(permission);
                }
                answers.add(subject);
            }
        }
        if (!toAsk.isEmpty()) {
            fragment.ask(toAsk.toArray(new String[0]));
        }
        return Observable.concat(Observable.from(answers));
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RequestFragment fragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;

        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @TargetApi(Build.VERSION_CODES.M)
        void ask(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                boolean rationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && shouldShowRequestPermissionRationale(permissions[i]);
                subject.onNext(new Permission(permissions[i], granted, rationale));
                subject.onCompleted();
            }
        }
    }
}
