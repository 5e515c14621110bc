/*
 * Wraps one list item with a checked flag. The data is fixed at construction, while checked starts
 * false and can be changed at any time.
 */
package com.bt.xbqcore.btbean;

/**
 * 带勾选状态的列表数据，勾选状态保存在这里而不是 View 上
 *
 * @param <T> 数据类型
 */
public class BTCheckInfo<T> {
    private final T data;
    private boolean checked;

    public BTCheckInfo(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
