/*
 * Base request payload plus one application value set by the constructor.
 */
package com.bt.xbqcore.net.common.dto;

import com.bt.xbqcore.net.BTBaseDto;

public class BTAppDto extends BTBaseDto {
    public String application;

    public BTAppDto(String application) {
        this.application = application;
    }
}
