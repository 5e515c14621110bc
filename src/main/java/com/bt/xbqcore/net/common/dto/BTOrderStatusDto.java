/*
 * Sent to look up one order's payment state; orderNo goes out together with the fields that
 * BTBaseDto contributes.
 */
package com.bt.xbqcore.net.common.dto;

import com.bt.xbqcore.net.BTBaseDto;

/**
 * Request body carrying an order number plus the base app and device fields.
 */
public class BTOrderStatusDto extends BTBaseDto {
    public String orderNo;

    public BTOrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
