package com.lorbedor.data.model.net;

/**
 * The envelope of every server answer: whether it succeeded, its data, and on failure the error
 * code and message.
 */
public class ApiModel<T> {
    public boolean success;
    public T data;
    public int error_code;
    public String error_msg;
}
