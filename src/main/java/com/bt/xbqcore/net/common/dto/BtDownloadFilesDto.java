/*
 * Carries one numeric file id in a request body; fileId is a primitive, so it is never null.
 */
package com.bt.xbqcore.net.common.dto;

import com.bt.xbqcore.net.BTBaseDto;

/**
 * Request body naming one file by id plus the base fields.
 */
public class BtDownloadFilesDto extends BTBaseDto {
    public long fileId;

    public BtDownloadFilesDto(long fileId) {
        this.fileId = fileId;
    }
}
