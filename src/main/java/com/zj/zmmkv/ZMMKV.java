/*
 * Creates a zmmkv folder under the app files directory, then records and reports whether it
 * exists.
 */
package com.zj.zmmkv;

import android.content.Context;

import java.io.File;

public class ZMMKV {
    public static boolean IS_VALID = true;

    public interface InitCallback {
        void onFinish(boolean isSuccess);
    }

    public static void initialize(Context context, InitCallback callback) {
        File dir = new File(context.getFilesDir(), "zmmkv");
        // mkdirs returns false when the folder already exists, so success is judged by isDirectory
        // instead.
        dir.mkdirs();
        IS_VALID = dir.isDirectory();
        callback.onFinish(IS_VALID);
    }
}
