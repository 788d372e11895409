package jd.wjlogin_sdk.model;

/** Stands in for the login service's refusal: a reply code, a message and the values it carries. */
public class FailResult {
    private final int replyCode;
    private final String message;
    private final String strVal;
    private final Integer intVal;

    public FailResult(int replyCode, String message, String strVal, Integer intVal) {
        this.replyCode = replyCode;
        this.message = message;
        this.strVal = strVal;
        this.intVal = intVal;
    }

    public int getReplyCode() {
        return replyCode;
    }

    public String getMessage() {
        return message;
    }

    public String getStrVal() {
        return strVal;
    }

    public Integer getIntVal() {
        return intVal;
    }
}
