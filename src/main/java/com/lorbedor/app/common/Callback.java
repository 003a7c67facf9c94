/*
 * Single-method type for handing over a piece of work that returns an Object, so it can be stored
 * and run later.
 */
package com.lorbedor.app.common;

/**
 * 稍后执行的一段操作，例如对话框确认之后要做的事
 */
public interface Callback {
    Object execute();
}
