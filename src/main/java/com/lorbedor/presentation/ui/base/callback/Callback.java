package com.lorbedor.presentation.ui.base.callback;

/**
 * Receives the value a dialog or an other step produced, for example the text typed into an input
 * dialog.
 */
public interface Callback<T> {

    void execute(T t);
}
