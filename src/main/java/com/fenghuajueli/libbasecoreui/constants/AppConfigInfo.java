/*
 * Two static strings with no defaults, so both are null until assigned.
 */
package com.fenghuajueli.libbasecoreui.constants;

public class AppConfigInfo {
    public static String APP_NAME;
    public static String APP_COMPANY;
}
