package com.lorbedor.app.models;

/**
 * One tap-to-add button on the schedule editor: index 1 repeat, 2 description, 3 share. Buttons
 * are told apart only by index; the icon and title are display data.
 */
public class ScheduleCreateHandle {

    private int index;
    private int imgRes;
    private String title;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
