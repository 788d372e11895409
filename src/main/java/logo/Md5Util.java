package logo;

import jd.wjlogin_sdk.util.MD5;

public class Md5Util {

    /** MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits: the login SDK's MD5. */
    public static String md5(String text) {
        return MD5.encrypt32(text);
    }
}
