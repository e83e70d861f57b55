/*
 * Turns pay result codes into a toast plus a call on the wrapper's pay listener, and starts a
 * purchase when asked to. The message's what carries the code, and arg1 carries a value passed
 * back to the listener unchanged. A what of 10000 with a MiBuyInfo in obj starts the SDK payment,
 * and its result returns through the wrapper's pay process listener.
 */
package com.dalvilix.privacy;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.dalvilix.utils.LogUtils;
import com.dalvilix.utils.ToastUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class PayResultHandler extends Handler {

    public final WdSDKWrapper wrapper;

    public PayResultHandler(WdSDKWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {

        // Messages sent with sendEmptyMessage, as PayProcessListener sends them, carry 0 here.
        int param = msg.arg1;

        switch (msg.what) {
            case 0:
                LogUtils.e("WdSDKWrapper", "pay---MI_XIAOMI_PAYMENT_SUCCESS---param:" + param);
                ToastUtils.showShort(wrapper.mContext, "购买成功");
                wrapper.mPayListener.paySuccess(param, "购买成功");
                break;
            case -12:
            // Both codes are treated as the user cancelling.
            case -18004:
                LogUtils.e("WdSDKWrapper", "pay---MI_XIAOMI_PAYMENT_ERROR_CANCEL---param:" + param + ", code:" + msg.what);
                ToastUtils.showShort(wrapper.mContext, "取消购买");
                wrapper.mPayListener.payCancel(param, "取消购买");
                break;
            case -18003:
                LogUtils.e("WdSDKWrapper", "pay---MI_XIAOMI_PAYMENT_ERROR_PAY_FAILURE---param:" + param);
                ToastUtils.showShort(wrapper.mContext, "购买失败");
                wrapper.mPayListener.payFailed(param, "购买失败");
                break;
            case -18005:
                LogUtils.e("WdSDKWrapper", "pay---MI_XIAOMI_PAYMENT_ERROR_PAY_REPEAT---param:" + param);
                ToastUtils.showShort(wrapper.mContext, "您已经购买过，无需购买");
                // A repeat purchase is reported as a cancel, not a failure, with its own message.
                wrapper.mPayListener.payCancel(param, "您已经购买过，无需购买");
                break;
            case -18006:
                LogUtils.e("WdSDKWrapper", "pay---MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED---param:" + param);
                // Only a toast is shown; the listener gets no call for this code.
                ToastUtils.showShort(wrapper.mContext, "正在执行，不要重复操作");
                break;
            case -102:
                LogUtils.e("WdSDKWrapper", "pay---MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL---param:" + param);
                ToastUtils.showShort(wrapper.mContext, "您还没有登录，请先登录");
                wrapper.mPayListener.payFailed(param, "您还没有登录，请先登录");
                break;
            default:
                break;
        }

        // start the purchase described by the MiBuyInfo carried in the message
        if (msg.what == 10000) {
            // A what of 10000 falls through to the default branch above and only acts here. If
            // starting the payment throws, the stack trace is printed and no listener is told.
            try {
                MiCommplatform.getInstance().miUniPay(wrapper.mActivity.get(), (MiBuyInfo) msg.obj, wrapper.mOnPayProcessListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
