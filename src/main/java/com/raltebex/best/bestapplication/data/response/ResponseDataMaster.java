package com.raltebex.best.bestapplication.data.response;

import j2.a_2;
import j2.c_2;

public class ResponseDataMaster {

    @a_2
    @c_2("errorDescription")
    private String errorDescription;

    @a_2
    @c_2("errorStatus")
    private Integer errorStatus;

    /**
     * errorStatus is a boxed Integer, so this returns null when no status was set; unboxing it
     * unchecked throws.
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    public Integer getErrorStatus() {
        return errorStatus;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setErrorStatus(Integer errorStatus) {
        this.errorStatus = errorStatus;
    }

}
