package com.lorbedor.app.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * Supplies the image cells of a nine-grid: the view for a cell and how an item is shown in it.
 */
public abstract class NineGridLayoutAdapter<T> {

    protected abstract ImageView generateImageView(Context context);

    protected abstract void displayImageView(Context context, ImageView imageView, T item);
}
