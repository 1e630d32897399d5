/*
 * Resets the app's stored state and reads tracked buses from the local database, reporting results
 * through a HandlerCallback. setHandlerCallBack must run before getTrackBusList, because it both
 * stores the callback and creates the DatabaseHelper that the read uses. clearData builds its own
 * helper and needs neither field.
 */
package com.raltebex.best.bestapplication.data.handlers;

import android.content.ContentValues;

import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;

import java.util.ArrayList;
import java.util.List;

public class BaseHandler {

    private DatabaseHelper helper;
    private HandlerCallback mHandlerCallBack;

    /**
     * Seeds three fixed contacts, each with type "c", writing one row per contact and passing the
     * contact name alongside its column values to the helper.
     */
    private void insertTrustedContacts(final DatabaseHelper helper) {
        ContentValues contentValues;

        List<TrustedContact> trustedContactList = new ArrayList<>();
        trustedContactList.add(new TrustedContact("womensafety", "103", "c"));
        trustedContactList.add(new TrustedContact("police", "100", "c"));
        trustedContactList.add(new TrustedContact("accident", "102", "c"));

        for (TrustedContact trustedContact : trustedContactList) {

            contentValues =
                    new ContentValues();
            contentValues.put("CONTACT_NAME", trustedContact.getContactName());
            contentValues.put("CONTACT_NUMBER", trustedContact.getContactNo());
            contentValues.put("CONTACT_TYPE", trustedContact.getContactType());

            helper.insertSosCommonContact(
                    contentValues,
                    trustedContact.getContactName()
            );
        }
    }

    /**
     * Order matters: preferences and database are wiped first, then the default contacts are
     * written back, so a reset leaves them in place instead of an empty table.
     */
    public void clearData() {
        SharedPreferenceManager.getInstance().clearSharedPrefData();
        DatabaseHelper mDatabaseHelper =
                new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
        mDatabaseHelper.clearDBData();
        insertTrustedContacts(mDatabaseHelper);
    }

    public void getTrackBusList() {
        // Without a prior setHandlerCallBack both fields are null and the call returns silently
        // with no callback. On success the list is delivered with 200 in the method slot.
        if (helper != null && mHandlerCallBack != null) {
            List<TrackBus> trackBusList = helper.getTrackBuses();
            mHandlerCallBack.onSuccess(trackBusList, 200);
        }
    }

    /**
     * Sets the handler call back.
     *
     * @param mHandlerCallBack the new handler call back
     */
    public void setHandlerCallBack(HandlerCallback mHandlerCallBack) {
        this.mHandlerCallBack = mHandlerCallBack;
        helper = new DatabaseHelper(ApplicationClass.getInstance().getCurrentActivity());
    }

}
