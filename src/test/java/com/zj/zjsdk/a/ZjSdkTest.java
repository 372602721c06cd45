/*
 * Robolectric tests drive ZjSdk and inspect SdkCore's fields. They check listener counts,
 * debug-only logging and the reported version. They check that init does nothing when the process
 * is named push, and that invalid user ids and personalized states are not kept.
 */
package com.zj.zjsdk.a;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import com.zj.zjsdk.ZjSdk;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ZjSdkTest {
    Context context = RuntimeEnvironment.getApplication();
    /**
     * calls[0] counts initSuccess and calls[1] counts initFail.
     */
    int[] calls = new int[2];

    void init(String appId) {
        ZjSdk.init(context, appId, "user1", new ZjSdk.ZjSdkInitListener() {
            public void initSuccess() { calls[0]++; }
            public void initFail() { calls[1]++; }
        });
        // Runs tasks posted to the main looper, so listener calls land before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initInMainProcessLogsInDebugOnly() {
        ZjSdk.isDebug(context, true);
        init("app1");
        ZjSdk.isDebug(context, false);
        // Empty appId fails with debug off, so the ZjSdk tag holds exactly one log entry.
        init("");
        assertArrayEquals(new int[]{1, 1}, calls);
        assertEquals(1, ShadowLog.getLogsForTag("ZjSdk").size());
        // Still app1, because the failed init does not overwrite it.
        assertEquals("app1", SdkCore.INSTANCE.appId);
        assertEquals("user1", SdkCore.INSTANCE.userId);
        assertEquals("1.2.7", ZjSdk.getSdkVersion(context));
    }

    @Test
    public void initInOtherProcessDoesNothing() {
        // The only listed process is named push and has this pid.
        Shadows.shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("push", Process.myPid(), null)));
        init("push");
        assertArrayEquals(new int[]{0, 0}, calls);
    }

    @Test
    public void userIdAndPersonalizedStateKeepValidValuesOnly() {
        ZjSdk.setUserId(context, "user2");
        // An empty id is not stored, so user2 remains.
        ZjSdk.setUserId(context, "");
        assertEquals("user2", SdkCore.INSTANCE.userId);
        assertTrue(ZjSdk.setPersonalizedState(1));
        // 2 is neither 0 nor 1, so it is rejected and 1 stays.
        assertFalse(ZjSdk.setPersonalizedState(2));
        assertEquals(1, SdkCore.INSTANCE.personalized);
    }
}
