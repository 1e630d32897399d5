package com.raltebex.best.bestapplication.data.pojo;

import j2.a_2;
import j2.c_2;

public class VehicleDetail  {

    @c_2("destination")
    @a_2
    private String destination;
    @c_2("regNo")
    @a_2
    private String regNo;
    /**
     * A boxed Integer, so a missing value stays null, and unboxing it to int throws
     * NullPointerException.
     */
    @c_2("eta")
    @a_2
    private Integer eta;

    public String getDestination() {
        return destination;
    }

    public Integer getEta() {
        return eta;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEta(Integer eta) {
        this.eta = eta;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }
}
