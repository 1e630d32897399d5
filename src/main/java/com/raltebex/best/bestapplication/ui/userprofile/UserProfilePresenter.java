/*
 * Moves the profile between the screen and the preference store. getUserProfile gathers five
 * stored values into a map for the attached view, and setUserProfile writes only the non-null
 * arguments. Both reply through onSuccess with a code that tells the two answers apart, and both
 * send no reply when no view is attached.
 */
package com.raltebex.best.bestapplication.ui.userprofile;

import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;

import java.util.HashMap;

/**
 * Reads and stores the user's profile in the shared preferences, where the drawer header and the
 * feedback, lost-property and SOS forms read it.
 */
public class UserProfilePresenter extends MvpPresenter<UserProfileMvpView> {

    /**
     * Fetched once per presenter, and both methods go through it, so a read after setUserProfile
     * sees the written values.
     */
    private SharedPreferenceManager sharedPreferenceManager;

    public UserProfilePresenter() {
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
    }

    /**
     * Answers with code 312 and the stored values under the keys UserProfileActivity reads.
     */
    public void getUserProfile() {
        // With no view attached, the map is never built and the store is never read.
        if (!isViewAttached()) {
            return;
        }
        HashMap<String, String> userProfile = new HashMap<>();
        userProfile.put("user_first_name", sharedPreferenceManager.getUserFirstName());
        userProfile.put("user_last_name", sharedPreferenceManager.getUserLastName());
        userProfile.put("user_mobile", sharedPreferenceManager.getUserMobile());
        userProfile.put("user_email", sharedPreferenceManager.getUserEmail());
        userProfile.put("user_pic", sharedPreferenceManager.getUserImage());
        mMvpView.onSuccess(userProfile, 312);
    }

    /**
     * A null value is a field the user left blank, which is not sent, so its stored value stays.
     * The picture is the base64 JPEG text. Answers with code 311.
     */
    public void setUserProfile(String mobile, String firstName, String lastName, String email, String profilePic) {
        if (mobile != null)
            sharedPreferenceManager.setUserMobile(mobile);
        if (firstName != null)
            sharedPreferenceManager.setUserFirstName(firstName);
        if (lastName != null)
            sharedPreferenceManager.setUserLastName(lastName);
        if (email != null)
            sharedPreferenceManager.setUserEmail(email);
        if (profilePic != null)
            sharedPreferenceManager.setUserImage(profilePic);
        // The values are written before this check, so they stay stored even when the view has
        // detached in the meantime; only the reply is dropped.
        if (!isViewAttached()) {
            return;
        }
        mMvpView.onSuccess(null, 311);
    }
}
