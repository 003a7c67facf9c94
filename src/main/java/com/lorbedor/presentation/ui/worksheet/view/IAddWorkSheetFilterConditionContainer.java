package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * The sheet that adds a filter condition, as seen by the pages shown inside it: moving between
 * the pages, collecting the values of the condition and creating it.
 */
public interface IAddWorkSheetFilterConditionContainer {
    void goToSelectRulesFragment(WorksheetTemplateControl control);

    void goToInputValueFragment(int type, int rule, WorksheetTemplateControl control);

    void goToInputDateValueFragment(int rangeType);

    void removeAllCitys();

    void setDataRange(int type);

    void clearCityValue();

    void addCityValueAndDismiss();

    void createFilterAndDismiss();

    void setTextValue(String value);

    void setValues(ArrayList<String> values);

    void setRuleType(int rule);

    void goBack();

    int getAddFilterType();

    void clearMinAndMaxValue();

    void setMinValue(String minValue);

    void setMaxValue(String maxValues);
}
