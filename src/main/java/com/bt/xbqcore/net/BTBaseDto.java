/*
 * Base request payload whose field initializers, run on every construction, gather channel
 * metadata, app package and version details, device model strings and a device identifier.
 */
package com.bt.xbqcore.net;

import android.os.Build;

import com.bt.xbqcore.utils.BTPublicUtils;

public class BTBaseDto {
    public String agencyChannel = BTPublicUtils.metadata("AGENCY_CHANNEL");
    public String appMarket = BTPublicUtils.metadata("UMENG_CHANNEL");
    public String appPackage = BTPublicUtils.getSoftwarePackage();
    public String appName = BTPublicUtils.getSoftwareName();
    public String appVersion = BTPublicUtils.getSoftwareInfo().versionName;
    public int appVersionCode = BTPublicUtils.getSoftwareVerCode();

    public String deviceName = Build.MODEL;
    public String deviceBrand = Build.BRAND;
    public String deviceManufacturer = Build.MANUFACTURER;
    public String deviceFingerPrint = BTPublicUtils.getUniqueNumber();
    /**
     * Fixed platform tag, unlike the other fields, which are read at runtime.
     */
    public String devicePlatform = "ANDROID";
}
