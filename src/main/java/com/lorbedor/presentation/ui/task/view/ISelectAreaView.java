package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract for the select area screen.
 */
public interface ISelectAreaView extends IBaseView {

    void setProvinceData(ArrayList<ProvinceCity> data);
}
