package com.lorbedor.presentation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A base fragment for screens whose content meets the toolbar without a shadow line: while it is
 * shown, the host base activity's toolbar shadow is turned off.
 */
public abstract class BaseFragmentNoShdow extends BaseFragmentV2 {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        getAppComponent().inject(this);
        if (getActivity() instanceof BaseActivityV2) {
            ((BaseActivityV2) getActivity()).setShadowViewVisible(false);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (getActivity() instanceof BaseActivityV2) {
            ((BaseActivityV2) getActivity()).setShadowViewVisible(true);
        }
        super.onDestroyView();
    }
}
