/*
 * Holds SDK-wide settings in one enum constant. init stores a non-empty appId and reports the
 * result to the listener. It logs under tag ZjSdk only if setDebug(true) ran first. Personalized
 * state accepts only 0 or 1.
 */
package com.zj.zjsdk.a;

import android.content.Context;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;

public enum SdkCore {
    INSTANCE;

    String appId;
    String userId;
    boolean debug;
    int personalized;

    public void init(Context context, String appId, ZjSdk.ZjSdkInitListener listener) {
        // A null or empty appId fails and leaves any earlier appId in place.
        boolean success = appId != null && !appId.isEmpty();
        if (success) {
            this.appId = appId;
        }
        if (debug) {
            Log.d("ZjSdk", "init " + appId + ": " + success);
        }
        if (listener != null && success) {
            listener.initSuccess();
        } else if (listener != null) {
            listener.initFail();
        }
    }

    public void setDebug(Context context, boolean debug) {
        this.debug = debug;
    }

    public boolean setPersonalizedState(int personalized) {
        // Other values are rejected and the stored state is kept; for example, 2 returns false.
        if (personalized != 0 && personalized != 1) {
            return false;
        }
        this.personalized = personalized;
        return true;
    }

    public void setUserId(Context context, String userId) {
        this.userId = userId;
    }
}
