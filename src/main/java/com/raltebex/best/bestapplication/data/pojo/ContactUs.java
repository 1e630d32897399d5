/*
 * Holds one contact entry, made of a name, an email address, a postal address and a list of phone
 * numbers. The constructor sets all four, and since there are no setters they are only read
 * afterwards.
 */
package com.raltebex.best.bestapplication.data.pojo;

import java.util.List;

public class ContactUs
{
    private String contactName;
    private String emailId;
    private String address;
    /**
     * Stores the list passed to the constructor, not a copy, and getPhoneNos returns that same
     * list. A change made through any holder shows up in every holder.
     */
    private List<String> phoneNos;

    public ContactUs(String contactName, String emailId, String address,
                     List<String> phoneNos)
    {
        super();
        this.contactName = contactName;
        this.emailId = emailId;
        this.address = address;
        this.phoneNos = phoneNos;
    }

    public String getAddress()
    {
        return address;
    }

    public String getContactName()
    {
        return contactName;
    }

    public String getEmailId()
    {
        return emailId;
    }

    public List<String> getPhoneNos()
    {
        return phoneNos;
    }

}
