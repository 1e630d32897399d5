/*
 * Builds a fixed list of ContactUs entries entirely in code, with no network or database access.
 * The list is returned through a HandlerCallback in one synchronous call, so setHandlerCallBack
 * must run first.
 */
package com.raltebex.best.bestapplication.data.handlers;

import com.raltebex.best.bestapplication.data.pojo.ContactUs;

import java.util.ArrayList;
import java.util.List;

public class ContactUsHandler {

    /**
     * The handler call back.
     */
    private HandlerCallback mHandlerCallBack;


    /**
     * Gets contacts.
     */
    public void getContacts() {
        // onStart and onSuccess fire back to back on the caller's thread, so a listener sees both
        // before getContacts returns.
        mHandlerCallBack.onStart();

        // Seven entries are added in a fixed order that callers receive unchanged. Each takes a
        // title, an email, an address and a list of numbers, and an empty string stands for a
        // missing email or address.
        List<ContactUs> contacts = new ArrayList<>();

        List<String> contactNoList1 = new ArrayList<>();
        contactNoList1.add("1800 00 0000");
        contacts.add(new ContactUs("General Bus Operation information","","",contactNoList1));

        List<String> contactNoList2 = new ArrayList<>();
        contactNoList2.add("1800000000");
        contactNoList2.add("9000000001");
        contactNoList2.add("9000000002");
        contactNoList2.add("9000000003");
        // The title carries an embedded newline, which splits it over two lines wherever it is
        // shown as text.
        contacts.add(new ContactUs("Emergency & Accidents\nTraffic Control Room/Bus Control Room","","",contactNoList2));

        // This entry has a null number list rather than an empty one, so consumers must handle
        // null.
        contacts.add(new ContactUs("Bus Operation Suggestion for Routes","suggestions@transit.example","",null));

        List<String> contactNoList3 = new ArrayList<>();
        contactNoList3.add("(000) 00000001");
        contacts.add(new ContactUs("Refund of Passenger Balance","refunds@transit.example",
                "Sr. Administrative Manager (Ticket and Cash)\n1st floor,\nAdministration Building,\nExample Depot,\nExample City 000 000,\nExample State"
        +", Example Country.",contactNoList3));

        List<String> contactNoList4 = new ArrayList<>();
        contactNoList4.add("9000000004");
        contactNoList4.add("9000000005");
        contacts.add(new ContactUs("Accident","accidents@transit.example","",contactNoList4));

        List<String> contactNoList5 = new ArrayList<>();
        contactNoList5.add("9000000006");
        contacts.add(new ContactUs("Accident Claims","accidents@transit.example",
                "2nd floor Sample Bus Depot,\nSample Central,\nExample City,Example State,\nExample Country.",contactNoList5));

        List<String> contactNoList6 = new ArrayList<>();
        contactNoList6.add("(000)  00000002");
        contacts.add(new ContactUs("Lost Property Claims","lostproperty@transit.example",
                "Senior Administrative Officer ( Traffic )\n2nd floor,\nAdministration Building,\nExample Depot,\nExample City 000 000,\nExample State"
                        +", Example Country.",contactNoList6));

        // Method 0 is passed, since no request code applies to data built locally.
        mHandlerCallBack.onSuccess(contacts, 0);
    }



    /**
     * Sets the handler call back.
     *
     * @param mHandlerCallBack the new handler call back
     */
    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
    }


}
