/*
 * Immutable value posted on the EventBus for each download engine callback, carrying the task's
 * link, the engine's status code and its message unchanged.
 */
package com.drarefen.bt.ui1event;

/**
 * 下载引擎的一次回调：name 是任务的下载链接，type 是引擎的状态码，message 随状态码而定
 * （2 时为 "百分比-速度-已下载大小"）。
 */
public class DownloadBeanEvent {
    private final String name;
    private final int type;
    private final String message;

    public DownloadBeanEvent(String name, int type, String message) {
        this.name = name;
        this.type = type;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
