/*
 * Body for the product-list request. feature is a BTServiceEnum constant and is sent with the
 * fields inherited from BTBaseDto.
 */
package com.bt.xbqcore.net.common.dto;

import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.net.BTBaseDto;

/**
 * Request body used to ask for the product list of one feature.
 */
public class BTPayDataDto extends BTBaseDto {
    public BTServiceEnum feature;

    public BTPayDataDto(BTServiceEnum feature) {
        this.feature = feature;
    }
}
