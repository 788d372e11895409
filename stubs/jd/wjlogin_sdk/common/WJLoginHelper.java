package jd.wjlogin_sdk.common;

import android.util.Log;

import com.jd.verify.server.CaptchaServer;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.SuccessResult;
import jd.wjlogin_sdk.util.MD5;

import org.json.JSONObject;

/**
 * Stands in for the login service, which can't be had here. It keeps accounts, sent codes and the
 * signed-in phone in memory and answers each call at once from that state. Settings are the public
 * fields below and addAccount; the code an SMS would carry is logged and read with getSentCode.
 */
public class WJLoginHelper {
    private static final int FAIL = 1;
    private static final int UN_REGISTER = 6;
    private static final int ALREADY_SUBMIT = 7;
    private static final int CONSIGNEE_CHECK = 8;
    private static final int RISK_CHECK = -114;

    /** getCaptchaSid asks for a captcha; a login or code send then needs the solved token. */
    public boolean captchaRequired;
    /** When set, each login that passes answers a risk check whose page is at this address. */
    public String riskCheckUrl;
    /** Seconds before a code can be sent again to the same phone. */
    public int countdownSeconds = 60;

    private static class Account {
        String passwordMd5;
        String consignee;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();
    private final Random random = new SecureRandom();
    private String pendingPhone;
    private String safeToken;
    private String signedInPhone;

    /** Adds an account; consignee, when not null, is asked for after the password or code. */
    public synchronized void addAccount(String phone, String password, String consignee) {
        Account account = new Account();
        account.passwordMd5 = password == null ? null : MD5.encrypt32(password);
        account.consignee = consignee;
        accounts.put(phone, account);
    }

    public synchronized String getSentCode(String phone) {
        return sentCodes.get(phone);
    }

    public synchronized void getCaptchaSid(int sType, JSONObject param, OnCommonCallback callback) {
        if (captchaRequired) {
            callback.onFail(new FailResult(FAIL, "请完成安全验证", CaptchaServer.newSession(), null));
        } else {
            callback.onSuccess(new SuccessResult(null, null));
        }
    }

    public synchronized void JDLoginWithPasswordNew(String phone, String passwordMd5, String sid, String vt,
                                                    OnCommonCallback callback) {
        if (!captchaPassed(sid, vt, callback)) return;
        Account account = accounts.get(phone);
        if (account == null || account.passwordMd5 == null || !account.passwordMd5.equals(passwordMd5)) {
            callback.onFail(new FailResult(FAIL, "账号或密码不正确", null, null));
        } else {
            passStep(phone, account, callback);
        }
    }

    /** Sends a code to any well-formed phone; an unregistered one is told so, and checking the code registers it. */
    public synchronized void sendMsgCodeForPhoneNumLogin4JD(String phone, String countryCode, String sid, String vt,
                                                            OnCommonCallback callback) {
        if (!captchaPassed(sid, vt, callback)) return;
        if (phone == null || !phone.matches("1\\d{10}")) {
            callback.onFail(new FailResult(FAIL, "手机号格式不正确", null, null));
            return;
        }
        long now = System.currentTimeMillis();
        Long last = sentAt.get(phone);
        long elapsed = last == null ? Long.MAX_VALUE : (now - last) / 1000;
        if (elapsed < countdownSeconds) {
            callback.onFail(new FailResult(ALREADY_SUBMIT, "验证码已发送，请稍后再试", null,
                    (int) (countdownSeconds - elapsed)));
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(phone, code);
        sentAt.put(phone, now);
        Log.i("WJLoginHelper", "code for " + phone + ": " + code);
        if (accounts.containsKey(phone)) {
            callback.onSuccess(new SuccessResult(countdownSeconds, null));
        } else {
            callback.onFail(new FailResult(UN_REGISTER, "该手机号未注册", null, countdownSeconds));
        }
    }

    public synchronized void checkMsgCodeForPhoneNumLogin4JD(String phone, String code, String countryCode,
                                                             OnCommonCallback callback) {
        if (code == null || !code.equals(sentCodes.get(phone))) {
            callback.onFail(new FailResult(FAIL, "验证码不正确", null, null));
            return;
        }
        sentCodes.remove(phone);
        Account account = accounts.get(phone);
        if (account == null) {
            account = new Account();
            accounts.put(phone, account);
        }
        passStep(phone, account, callback);
    }

    /** Sets the signed-in phone's password as sent; the login then checks the MD5 of it. */
    public synchronized void setPasswordForPhoneNumLogin4JD(String phone, String countryCode, String password,
                                                            OnCommonCallback callback) {
        if (phone == null || !phone.equals(signedInPhone)) {
            callback.onFail(new FailResult(FAIL, "请先验证手机号", null, null));
            return;
        }
        accounts.get(phone).passwordMd5 = MD5.encrypt32(password);
        signIn(phone, callback);
    }

    public synchronized void refreshA2(OnCommonCallback callback) {
        if (signedInPhone == null) {
            callback.onFail(new FailResult(FAIL, "登录已失效，请重新登录", null, null));
        } else {
            callback.onSuccess(new SuccessResult(null, signedInPhone));
        }
    }

    /** Accepts the safe_token that the last risk check issued. */
    public synchronized void h5BackToApp(String token, OnCommonCallback callback) {
        if (safeToken == null || !safeToken.equals(token)) {
            callback.onFail(new FailResult(FAIL, "安全验证未通过", null, null));
            return;
        }
        safeToken = null;
        signIn(pendingPhone, callback);
    }

    /** Checks the consignee name asked for after the phone's password or code. */
    public synchronized void checkConsignee(String phone, String name, OnCommonCallback callback) {
        Account account = accounts.get(phone);
        if (phone == null || !phone.equals(pendingPhone) || account.consignee == null || !account.consignee.equals(name)) {
            callback.onFail(new FailResult(FAIL, "收货人姓名不正确", null, null));
        } else {
            signIn(phone, callback);
        }
    }

    /** A captcha session given (or asked for) must come with its solved token. */
    private boolean captchaPassed(String sid, String vt, OnCommonCallback callback) {
        if ((captchaRequired || sid != null) && !CaptchaServer.acceptToken(sid, vt)) {
            callback.onFail(new FailResult(FAIL, "请完成安全验证", null, null));
            return false;
        }
        return true;
    }

    /** The password or code passed: a risk check or the consignee may still be asked for. */
    private void passStep(String phone, Account account, OnCommonCallback callback) {
        pendingPhone = phone;
        if (riskCheckUrl != null) {
            // The safe_token rides on the page's address; the page hands it back through the
            // jdlogin.safecheck.jdmobile address once the person passes the check.
            safeToken = UUID.randomUUID().toString();
            callback.onFail(new FailResult(RISK_CHECK, "需要安全验证", riskCheckUrl + "?safe_token=" + safeToken, null));
        } else if (account.consignee != null) {
            callback.onFail(new FailResult(CONSIGNEE_CHECK, "请填写收货人姓名", null, null));
        } else {
            signIn(phone, callback);
        }
    }

    private void signIn(String phone, OnCommonCallback callback) {
        signedInPhone = phone;
        pendingPhone = null;
        callback.onSuccess(new SuccessResult(null, phone));
    }
}
