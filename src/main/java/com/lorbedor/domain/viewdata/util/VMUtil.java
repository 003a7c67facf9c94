/*
 * Turns raw model objects into ViewModel wrappers by reflection. The single-item toVM creates the
 * requested class through its no-argument constructor and hands it the model with setData. The
 * list and RxJava Transformer variants all go through that single-item method, so a class that
 * cannot be created yields null entries rather than an exception.
 */
package com.lorbedor.domain.viewdata.util;

import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class VMUtil {

    public static <F, T extends ViewModel<F>> T toVM(F f, Class<T> tClass) {
        T viewModel = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor; if creation fails,
            // the stack trace is printed and null is returned without setData being called.
            viewModel = tClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (viewModel != null) {
            viewModel.setData(f);
        }
        return viewModel;
    }

    public static <T extends ViewModel<F>, F> List<T> toVMList(List<F> fList, Class<T> tClass) {
        List<T> tList = new ArrayList<>();
        // Unlike the Transformer variant, this loop does not guard against a null fList; a null
        // input throws NullPointerException here.
        for (F f : fList) {
            tList.add(VMUtil.toVM(f, tClass));
        }
        return tList;
    }

    public static <F, T extends ViewModel<F>> Observable.Transformer<F, T> toVM(Class<T> tClass) {
        return new Observable.Transformer<F, T>() {
            @Override
            public Observable<T> call(Observable<F> fObservable) {
                // flatMap with Observable.just emits exactly one view model per upstream item,
                // including a null one when creation failed.
                return fObservable.flatMap(new Func1<F, Observable<T>>() {
                    @Override
                    public Observable<T> call(F f) {
                        T viewModel = VMUtil.toVM(f, tClass);
                        return Observable.just(viewModel);
                    }
                });
            }
        };
    }

    public static <F, T extends ViewModel<F>> Observable.Transformer<List<F>, List<T>> toVMList(Class<T> tClass) {
        return new Observable.Transformer<List<F>, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<List<F>> listObservable) {
                return listObservable.flatMap(new Func1<List<F>, Observable<List<T>>>() {
                    @Override
                    public Observable<List<T>> call(List<F> fList) {
                        List<T> tList = new ArrayList<>();
                        // A null or empty input list is emitted as an empty list, so subscribers
                        // never receive null from this transformer.
                        if (fList != null && fList.size() > 0) {
                            for (F f : fList) {
                                T viewModel = VMUtil.toVM(f, tClass);
                                tList.add(viewModel);
                            }
                        }
                        return Observable.just(tList);
                    }
                });
            }
        };
    }

}
