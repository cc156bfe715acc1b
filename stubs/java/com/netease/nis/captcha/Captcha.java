// Stand-in for com.netease.nis.captcha.Captcha (NetEase captcha SDK, not served by any registry).
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Captcha service stand-in: validate() reports ready, then a passed check with a fresh validate
 * token, then closes. Callbacks arrive on the main thread; destroy() drops pending ones.
 */
public class Captcha {
    public static final int ERROR_NO_CAPTCHA_ID = 501;

    private static final Captcha INSTANCE = new Captcha();

    private volatile CaptchaConfiguration mConfiguration;

    public enum CloseType {USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE}

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration conf = mConfiguration;
        if (conf == null || conf.listener == null) {
            return;
        }
        CaptchaListener listener = conf.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mConfiguration != conf) {
                return;
            }
            if (TextUtils.isEmpty(conf.captchaId)) {
                listener.onError(ERROR_NO_CAPTCHA_ID, "captchaId is empty");
                return;
            }
            listener.onReady();
            listener.onValidate("true", UUID.randomUUID().toString().replace("-", ""), "");
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    public void destroy() {
        mConfiguration = null;
    }
}
