/*
 * Serves as the static entry point for the SDK. It runs only in the app's main process. There it
 * initializes ZMMKV first, then on the main thread passes the app id and listener to SdkCore and
 * applies any user id. The shorter init overloads pass null for the user id or the listener, or
 * both. The other methods forward debug, personalization and user id settings to SdkCore.INSTANCE.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenreto.BuildConfig;
import com.zj.zjsdk.a.SdkCore;
import com.zj.zjsdk.utils.ProcessUtils;
import com.zj.zmmkv.ZMMKV;

public class ZjSdk {
    public static void init(Context context, String appId) {
        init(context,appId,null,null);
    }

    public static void init(Context context, String appId, ZjSdkInitListener initListener) {
        init(context,appId,null,initListener);
    }

    public static void init(Context context, String appId, String userId) {
        init(context,appId,userId,null);
    }
    public static void init(final Context context, final String appId, final String userId, final ZjSdkInitListener listener) {
        //判断是否是应用自己的进程，只有自己的进程才能初始化，其他的不进行初始化方法
        boolean isAppMainProcess = ProcessUtils.getProcessName(context).equals(context.getApplicationInfo().processName);
        if (!isAppMainProcess) {
            return;
        }
        //先初始化ZMMKV，完成后在主线程继续初始化SDK；初始化失败时标记ZMMKV不可用
        try {
            ZMMKV.initialize(context.getApplicationContext(), new ZMMKV.InitCallback() {
                @Override
                public void onFinish(boolean isSuccess) {
                    // The isSuccess flag is not checked, so core init runs either way. Posting to
                    // the main looper moves it onto the main thread whichever thread delivers the
                    // callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            SdkCore.INSTANCE.init(context.getApplicationContext(), appId, listener);
                            // Runs after core init, so the user id reaches SdkCore only once init
                            // has been called.
                            ZjSdk.setUserId(context, userId);
                        }
                    });
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ZMMKV.IS_VALID = false;
                    SdkCore.INSTANCE.init(context.getApplicationContext(), appId, listener);
                    ZjSdk.setUserId(context, userId);
                }
            });
        }
    }

    public static String getSdkVersion(Context context) {
        // Returns the compiled version name, which is "1.2.7" here. The context argument is not
        // used.
        return BuildConfig.VERSION_NAME;
    }

    public static void isDebug(Context context, boolean debug) {
        SdkCore.INSTANCE.setDebug(context,debug);
    }

    public static boolean setPersonalizedState(int personalized) {
        return SdkCore.INSTANCE.setPersonalizedState(personalized);
    }

    public static void setUserId(Context context, String userId) {
        // A null or empty id skips the SdkCore call, so init without a user id sets nothing.
        if (userId!=null && !userId.isEmpty()){
            SdkCore.INSTANCE.setUserId(context,userId);
        }
    }

    public interface ZjSdkInitListener {
        void initSuccess();
        void initFail();
    }

}
