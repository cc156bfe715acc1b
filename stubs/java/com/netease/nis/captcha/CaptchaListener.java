// Stand-in for com.netease.nis.captcha.CaptchaListener (NetEase captcha SDK, not served by any registry).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    /** result "true" when the check passed; validate is the token to send to the app's server. */
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
