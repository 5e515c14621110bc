/*
 * Register-and-login request body. application, userName and password are set by the
 * three-argument constructor or left null by the empty one.
 */
package com.bt.xbqcore.net.common.dto;

import com.bt.xbqcore.net.BTBaseDto;

public class BtRegisterDto extends BTBaseDto {
    public String application;
    public String userName;
    public String password;

    /**
     * The no-argument form leaves application, userName and password null.
     */
    public BtRegisterDto() {
    }
    public BtRegisterDto(String application, String userName, String password) {
        this.application = application;
        this.userName = userName;
        this.password = password;
    }
}
