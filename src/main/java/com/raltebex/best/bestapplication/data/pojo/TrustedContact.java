/*
 * Plain Serializable holder for a contact's name, number and type, with no checks on any value.
 */
package com.raltebex.best.bestapplication.data.pojo;

import java.io.Serializable;

public class TrustedContact implements Serializable {

    private String contactName;
    private String contactNo;
    /**
     * contactType is free text; nothing here limits which values it may take.
     */
    private String contactType;

    /**
     * Leaves every field null; fill them through the setters or use the three-argument constructor
     * below.
     */
    public TrustedContact() {
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public TrustedContact(String contactName, String contactNo, String contactType) {
        this.contactName = contactName;
        this.contactNo = contactNo;
        this.contactType = contactType;
    }
}
