/*
 * Keeps SOS contacts in the local database and makes no network calls. Each write turns a
 * TrustedContact into ContentValues with CONTACT_NAME, CONTACT_NUMBER and CONTACT_TYPE columns. It
 * then calls the matching DatabaseHelper method and reports to HandlerCallback with code 0.
 * setHandlerCallBack must be called first because it supplies the callback and the helper.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;

import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;

import java.util.List;

public class SosContactHandler {

    private HandlerCallback mHandlerCallBack;
    private DatabaseHelper helper;

    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

    /**
     * Inserts the whole list without calling onStart and reports one onSuccess after the loop; an
     * empty list reports success at once. The key passed for each row is the contact name.
     */
    public void insertSosCommonContact(List<TrustedContact> contactsList) {
        for (TrustedContact contact : contactsList) {
            ContentValues values = new ContentValues();
            values.put("CONTACT_NAME", contact.getContactName());
            values.put("CONTACT_NUMBER", contact.getContactNo());
            values.put("CONTACT_TYPE", contact.getContactType());
            helper.insertSosCommonContact(values, contact.getContactName());
        }
        mHandlerCallBack.onSuccess("Success", 0);
    }

    public void getSosTrustedContacts(String contactType) {
        mHandlerCallBack.onStart();
        List<TrustedContact> trustedContactList = helper.getSosContacts(contactType);
        mHandlerCallBack.onSuccess(trustedContactList, 0);

    }

    /**
     * The old contact identifies the row, and all three columns are replaced with the new
     * contact's values.
     */
    public void updateSosContact(TrustedContact old, TrustedContact newContact) {
        mHandlerCallBack.onStart();
        ContentValues values = new ContentValues();
        values.put("CONTACT_NAME", newContact.getContactName());
        values.put("CONTACT_NUMBER", newContact.getContactNo());
        values.put("CONTACT_TYPE", newContact.getContactType());

        helper.updateSosContact(values, old);
        mHandlerCallBack.onSuccess("Success", 0);
    }

    /**
     * Unlike insertSosCommonContact, the key passed here is the contact number rather than the
     * name.
     */
    public void insertSosTrustedContact(TrustedContact contact) {
        mHandlerCallBack.onStart();
        ContentValues values = new ContentValues();
        values.put("CONTACT_NAME", contact.getContactName());
        values.put("CONTACT_NUMBER", contact.getContactNo());
        values.put("CONTACT_TYPE", contact.getContactType());

        helper.insertSosUserContact(values, contact.getContactNo());
        mHandlerCallBack.onSuccess("Success", 0);
    }

    /**
     * The row to delete is matched by contact number together with contact type.
     */
    public void removeSosContact(TrustedContact contact) {
        mHandlerCallBack.onStart();
        helper.deleteSosContact(contact.getContactNo(), contact.getContactType());
        mHandlerCallBack.onSuccess("Success", 0);
    }

}
