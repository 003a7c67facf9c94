/*
 * Supplies the registration screen with country dialing codes and forwards verification-code and
 * account-registration calls to the repository. Country codes come from the local source first; if
 * the cache is null or empty they are fetched from the repository and saved. The list is then
 * turned into CountryCodeVM items, each tagged with the upper-cased first letter of its English
 * name or of the pinyin of its Chinese name, with "#" when that name is null.
 */
package com.lorbedor.domain.viewdata.login;

import android.support.annotation.NonNull;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegisterViewData extends BaseViewData<CountryCode> {

    IRegisterRepository mRepository;

    IRegisterDataSource mRegisterDataSource;

    @Inject
    public RegisterViewData(IRegisterRepository repository,IRegisterDataSource dataSource) {
        mRepository = repository;
        mRegisterDataSource = dataSource;
    }

    public Observable<List<CountryCodeVM>> getCountryCode(final boolean isEnglish) {
        // An empty cached list counts as missing just as null does, so the repository is called
        // and its result saved before the mapping step.
        return mRegisterDataSource.getCountryCode()
                .flatMap(new Func1<List<CountryCode>, Observable<List<CountryCode>>>() {
                    @Override
                    public Observable<List<CountryCode>> call(List<CountryCode> countryCodes) {
                        return countryCodes != null && countryCodes.size() != 0 ? Observable.just(countryCodes)
                                : mRepository.getCountryCode().doOnNext(new Action1<List<CountryCode>>() {
                            @Override
                            public void call(List<CountryCode> countryCodes) {
                                mRegisterDataSource.saveCountryCode(countryCodes);
                            }
                        });
                    }
                })
                .map(new Func1<List<CountryCode>, List<CountryCodeVM>>() {
                    @Override
                    public List<CountryCodeVM> call(List<CountryCode> countryCodes) {
                        return isEnglish ? getEnCountryItems(countryCodes) : getZhCountryItems(countryCodes);
                    }
                });
    }

    public Observable<List<CountryCodeVM>> refreshCountryCode(final boolean isEnglish) {
        // Skips the cache and always fetches, saving the fresh list before converting it.
        return mRepository.getCountryCode()
                .doOnNext(new Action1<List<CountryCode>>() {
                    @Override
                    public void call(List<CountryCode> list) {
                        mRegisterDataSource.saveCountryCode(list);
                    }
                })
                .map(new Func1<List<CountryCode>, List<CountryCodeVM>>() {
                    @Override
                    public List<CountryCodeVM> call(List<CountryCode> countryCodes) {
                        return isEnglish ? getEnCountryItems(countryCodes) : getZhCountryItems(countryCodes);
                    }
                });
    }

    @NonNull
    private List<CountryCodeVM> getZhCountryItems(List<CountryCode> data) {
        List<CountryCodeVM> listItems = new ArrayList<>();
        if (data != null) {
            Map<String, List<CountryCodeVM>> map = new LinkedHashMap<>();

            for (int i = 0, size = data.size(); i < size; i++) {
                String firstLetter = data.get(i).zh == null ? "#" :
                        PinYinUtil.getPingYin(data.get(i).zh).substring(0, 1).toUpperCase();

                if (!map.containsKey(firstLetter)) {
                    map.put(firstLetter,  new ArrayList<CountryCodeVM>());
                }

                CountryCodeVM item = VMUtil.toVM(data.get(i), CountryCodeVM.class);
                item.setFirstLetter(firstLetter);
                map.get(firstLetter).add(item);
            }

            for (String key : map.keySet()) {
                listItems.addAll(map.get(key));
            }
        }
        Collections.sort(listItems);

        return listItems;
    }

    @NonNull
    private List<CountryCodeVM> getEnCountryItems(List<CountryCode> data) {
        List<CountryCodeVM> listItems = new ArrayList<>();
        if (data != null) {
            // Sorts the caller's list in place by CountryCode's natural order; that order survives
            // grouping because this method does no final sort.
            Collections.sort(data);

            Map<String, List<CountryCodeVM>> map = new LinkedHashMap<>();

            for (int i = 0, size = data.size(); i < size; i++) {
                // A non-null English name must have at least one character for substring(0, 1).
                // For example, "brazil" gets the initial "B".
                String firstLetter = data.get(i).en == null ? "#" : data.get(i).en.substring(0, 1).toUpperCase();

                if (!map.containsKey(firstLetter)) {
                    map.put(firstLetter, new ArrayList<CountryCodeVM>());
                }

                CountryCodeVM item = VMUtil.toVM(data.get(i), CountryCodeVM.class);
                item.setFirstLetter(firstLetter);
                map.get(firstLetter).add(item);
            }

            for (String key : map.keySet()) {
                listItems.addAll(map.get(key));
            }
        }


        return listItems;
    }

    /**
     * 发送注册验证码
     */
    public Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, int type) {
        return mRepository.sendRegisterCode(account, isFirst, type);
    }

    /**
     * Overload that adds captcha ticket and randstr and routes to the repository's
     * newSendRegisterCode.
     */
    public Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, int type,String ticket, String randstr) {
        return mRepository.newSendRegisterCode(account, isFirst, type,ticket,randstr);
    }

    public Observable<Boolean> registerAccount(String accountID, String code, String fullName, String password) {
        return mRepository.registerAccount(accountID, code, fullName, password);
    }

}
