/*
 * Holds a shared device-type value; the private constructor prevents instances.
 */
package com.tortaro.privateprimeiptvbox.core.common;

public final class AppConstants {
    public static final String DEVICE_TYPE_TV = "tv";

    private AppConstants() {
    }
}
