/*
 * Holds app-wide string settings as static fields and offers one check for network connectivity.
 */
package com.sms.messages.messanger.mmsmessages.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilsData {
    public static  String  clarityKey = "CLARITY_PROJECT_ID";
    public static  String  app_metrica_id = "APP_METRICA_API_KEY";
    public static  String  privacy_url = "https://policies.example/privacy";
    public static  String  t_c_url = "https://policies.example/terms";
    public static  String  oneSignalKey = "ONESIGNAL_APP_ID";
    public static  String  revenueCatKey = "REVENUECAT_API_KEY";
    /**
     * Reads the active network from ConnectivityManager and returns false when there is no active
     * network or it is present but not connected, true only when both checks pass.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
