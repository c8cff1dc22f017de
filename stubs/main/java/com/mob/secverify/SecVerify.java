// Stand-in for Mob SecVerify (com.mob.secverify), which Maven Central does not serve. One-tap
// login needs the mobile operator's gateway over the SIM's cellular data, which is not here:
// preVerify and verify answer as a failed attempt, through the callbacks' failure path with a
// VerifyException carrying the SDK's code (6119005 privacy policy not granted, 6119002 no SIM,
// else 6119000 unsupported operator). The authorisation page never opens.
package com.mob.secverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public class SecVerify {

    private static Class<? extends LoginAdapter> adapterClass;
    private static OAuthPageEventCallback pageEventCallback;

    /** The adapter that would restyle the authorisation page. */
    public static void setAdapterClass(Class<? extends LoginAdapter> clazz) {
        adapterClass = clazz;
    }

    /** The listener for the authorisation page's events. */
    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        pageEventCallback = callback;
    }

    /** The SDK is present; whether a number can be verified is answered by preVerify and verify. */
    public static boolean isVerifySupport() {
        return true;
    }

    public static void preVerify(final PreVerifyCallback callback) {
        final VerifyException error = failure();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    public static void verify(PageCallback pageCallback, final GetTokenCallback callback) {
        final VerifyException error = failure();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    /** Closes the authorisation page; it never opens here. */
    public static void finishOAuthPage() {
    }

    private static VerifyException failure() {
        if (!MobSDK.isPolicyGranted()) {
            return new VerifyException(6119005, "mob privacy Not accepted error");
        }
        Context context = MobSDK.getContext();
        TelephonyManager telephony = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new VerifyException(6119002, "No sim");
        }
        return new VerifyException(6119000, "Unsupported operator");
    }
}
