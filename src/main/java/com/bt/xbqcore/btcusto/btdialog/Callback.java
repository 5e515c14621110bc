package com.bt.xbqcore.btcusto.btdialog;

/**
 * Single-method callback; displayMoreDataPrompt passes the chosen string resource id through it.
 */
public interface Callback<T> {
    void call(T params);
}
