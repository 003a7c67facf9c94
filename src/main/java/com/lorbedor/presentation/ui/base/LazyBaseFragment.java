package com.lorbedor.presentation.ui.base;

/**
 * A BaseFragmentV2 that loads its data only once it is shown: initLazyData runs the first time the fragment
 * is visible to the user with its view created (in a pager, when its page is selected).
 */
public abstract class LazyBaseFragment extends BaseFragmentV2 {

    private boolean mIsViewCreated;
    protected boolean isLoadData;

    protected abstract void initLazyData();

    /**
     * Runs after setView; the data waits for the fragment to become visible.
     */
    @Override
    protected void initData() {
        mIsViewCreated = true;
        tryLoadLazyData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadLazyData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view loads again when it is next shown.
        mIsViewCreated = false;
        isLoadData = false;
    }

    private void tryLoadLazyData() {
        if (mIsViewCreated && getUserVisibleHint() && !isLoadData) {
            isLoadData = true;
            initLazyData();
        }
    }
}
