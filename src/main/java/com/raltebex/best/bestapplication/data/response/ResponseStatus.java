package com.raltebex.best.bestapplication.data.response;

import j2.a_2;
import j2.c_2;

public class ResponseStatus {

  public String getErrorType() {
    return errorType;
  }

  /**
   * This is a primitive int, so it reads 0 when never set and a real 0 cannot be told from an
   * absent one.
   */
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

  @a_2
  @c_2("message")
  private String message;
  @a_2
  @c_2("statusCode")
  private Integer statusCode;
  @a_2
  @c_2("errorTypeCode")
  private int errorTypeCode;
  @a_2
  @c_2("errorType")
  private String errorType;

  public ResponseStatus() {
  }

  /**
   * Only statusCode is set here; message and errorType stay null and errorTypeCode stays 0.
   */
  public ResponseStatus(Integer statusCode) {
    this.statusCode = statusCode;
  }
}
