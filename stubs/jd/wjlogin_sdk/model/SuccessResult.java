package jd.wjlogin_sdk.model;

/** Stands in for the login service's success answer. */
public class SuccessResult {
    private final Integer intVal;
    private final String strVal;

    public SuccessResult(Integer intVal, String strVal) {
        this.intVal = intVal;
        this.strVal = strVal;
    }

    public Integer getIntVal() {
        return intVal;
    }

    public String getStrVal() {
        return strVal;
    }
}
