/*
 * Tells a television from any other device by the UI mode in the given context's current
 * configuration.
 */
package com.tortaro.privateprimeiptvbox.view.device.helper;

import android.content.Context;
import android.content.res.Configuration;

import com.tortaro.privateprimeiptvbox.core.common.AppConstants;

public class DeviceHelper {
    private final Context context;

    public DeviceHelper(Context context) {
        this.context = context;
    }

    /** AppConstants.DEVICE_TYPE_TV on a television UI mode, "mobile" otherwise. */
    public String getDeviceType() {
        // The mask keeps only the type bits, so night-mode bits in uiMode don't change the result.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION ? AppConstants.DEVICE_TYPE_TV : "mobile";
    }
}
