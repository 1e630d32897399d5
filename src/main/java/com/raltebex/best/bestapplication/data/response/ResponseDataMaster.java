/*
 * Carries an error description and error status that Gson reads from the JSON keys
 * errorDescription and errorStatus, and that the setters can overwrite after parsing.
 */
package com.raltebex.best.bestapplication.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDataMaster {

    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

    @Expose
    @SerializedName("errorStatus")
    private Integer errorStatus;

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Boxed Integer, so a payload without errorStatus gives null here rather than 0, and unboxing
     * it straight into an int would throw.
     */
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
