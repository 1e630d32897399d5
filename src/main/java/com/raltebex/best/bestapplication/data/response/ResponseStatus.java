/*
 * Models a status block with a message, status code, error type and error type code. Gson fills
 * each field from the JSON key in its @SerializedName, and code can also build one through the
 * one-argument constructor and the setters.
 */
package com.raltebex.best.bestapplication.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseStatus {

  public String getErrorType() {
    return errorType;
  }

  public int getErrorTypeCode() {
    return errorTypeCode;
  }

  public String getMessage() {
    return message;
  }

  public Integer getStatusCode() {
    return statusCode;
  }

  public void setErrorType(String errorType) {
    this.errorType = errorType;
  }

  public void setErrorTypeCode(int errorTypeCode) {
    this.errorTypeCode = errorTypeCode;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStatusCode(Integer statusCode) {
    this.statusCode = statusCode;
  }

  @Expose
  @SerializedName("message")
  private String message;
  @Expose
  @SerializedName("statusCode")
  private Integer statusCode;
  /**
   * Primitive int, so a missing errorTypeCode key reads as 0, while the boxed statusCode beside it
   * reads as null.
   */
  @Expose
  @SerializedName("errorTypeCode")
  private int errorTypeCode;
  @Expose
  @SerializedName("errorType")
  private String errorType;

  /**
   * Gson uses this no-argument constructor to create the object before assigning fields from the
   * JSON, which is why fields absent from the payload keep their defaults.
   */
  public ResponseStatus() {
  }

  public ResponseStatus(Integer statusCode) {
    this.statusCode = statusCode;
  }
}
