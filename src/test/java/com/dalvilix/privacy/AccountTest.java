/*
 * Runs the wrapper against MiCommplatform, whose setLoginResult and setPayResult let each test
 * choose the next outcome. Each test starts from a splash created with consent already stored, so
 * init goes straight to SDK start instead of the dialog.
 */
package com.dalvilix.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import com.dalvilix.wd.listener.WPayListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 5-7: login, pay and exit through WdSDKWrapper, after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final WdSDKWrapper wrapper = WdSDKWrapper.getInstance();
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void startApp() {
        // commit writes synchronously, so the flag is in place before the splash's onCreate reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("xiaomi_wd_sdk", 0).edit().putBoolean("agree_protocol", true).commit();
        activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
    }

    @After
    public void resetGameCentre() {
        // The game centre is a singleton, so the results chosen in one test are reset here to
        // restore the next test's defaults.
        MiCommplatform.getInstance().setLoginResult(0);
        MiCommplatform.getInstance().setPayResult(-18003);
    }

    @Test
    public void loginKeepsTheSessionAndMapsEachCode() {
        wrapper.login(activity, (code, msg) -> results.add(code + " " + msg));
        assertTrue(results.get(0).startsWith("301 登录成功, uid:"));
        // login stores the session on the wrapper, and the success message must carry that same
        // value.
        assertTrue(results.get(0).contains(", session:" + wrapper.session + ", nickname:"));
        for (int code : new int[]{-102, -12, -18006, 7}) {
            MiCommplatform.getInstance().setLoginResult(code);
            wrapper.login(activity, (c, msg) -> results.add(c + " " + msg));
        }
        // Four codes give only three entries, so one of them reaches no listener. The numbered
        // failure texts tell the two failing paths apart.
        assertEquals(Arrays.asList("310 登录失败1", "320 登录取消", "310 登录失败2"), results.subList(1, results.size()));
    }

    @Test
    public void payIsUnpaidUnlessSetAndMapsEachCode() {
        WPayListener listener = new WPayListener() {
            public void paySuccess(int param, String msg) {
                results.add("success " + msg);
            }

            public void payCancel(int param, String msg) {
                results.add("cancel " + msg);
            }

            public void payFailed(int param, String msg) {
                results.add("failed " + msg);
            }
        };
        wrapper.pay(activity, 3, "gem_pack_60", listener);
        // pay posts to a handler, so nothing is reported until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed 购买失败"), results);
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        // Seven codes give six entries, and the last code leaves behind the toast checked below.
        for (int code : new int[]{0, -12, -18004, -18005, -18003, -102, -18006}) {
            MiCommplatform.getInstance().setPayResult(code);
            wrapper.pay(activity, 3, "gem_pack_60", listener);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("success 购买成功", "cancel 取消购买", "cancel 取消购买", "cancel 您已经购买过，无需购买",
                "failed 购买失败", "failed 您还没有登录，请先登录"), results.subList(1, results.size()));
        assertEquals("正在执行，不要重复操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitEndsTheProcess() {
        wrapper.exit(activity);
        // ShadowProcess records killProcess instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
