package jd.wjlogin_sdk.model;

/** Stands in for the login service's error answer (the service could not be reached). */
public class ErrorResult {
    private final String errorMsg;

    public ErrorResult(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
