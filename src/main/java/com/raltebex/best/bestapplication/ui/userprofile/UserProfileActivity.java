/*
 * Screen for viewing and editing the user's profile. onCreate binds the views, attaches a
 * presenter and asks it for the stored profile; a result on path 312 fills the text fields and the
 * picture. A new picture can come from the camera or a document chooser; it is recompressed and
 * kept in the static mBitmap. Tapping done validates the mobile number and email, Base64-encodes
 * the picture and sends the non-empty values to the presenter, and a result on path 311 shows a
 * toast and closes the screen. The loaded profile map is carried across recreation in the saved
 * instance state.
 */
package com.raltebex.best.bestapplication.ui.userprofile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.utils.permissions.PermissionCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class UserProfileActivity extends BaseActivity
    implements UserProfileMvpView, View.OnClickListener, AdapterView.OnItemSelectedListener,
    PermissionCallback {
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.toolbar_text) TextView mToolbarText;
  @BindView(R.id.et_first_name) TextInputEditText mFirstName;
  @BindView(R.id.et_last_name) TextInputEditText mLastName;
  @BindView(R.id.et_phone_number) TextInputEditText mMobile;
  @BindView(R.id.et_email) TextInputEditText mEmail;
  @BindView(R.id.et_phone_number_lay) TextInputLayout mMobileLayout;
  @BindView(R.id.et_email_lay) TextInputLayout mEmailLayout;
  @BindView(R.id.date_layout) LinearLayout mDateLayout;
  @BindView(R.id.tv_dob) TextView mDate;
  @BindView(R.id.gender_layout) LinearLayout mGenderLayout;
  @BindView(R.id.gender_type) AppCompatSpinner mGenderType;
  @BindView(R.id.done_button) TextView mDone;
  @BindView(R.id.et_edit_profile) ImageView mEditProfilePic;
  @BindView(R.id.iv_user_pic) CircleImageView mProfilePic;
  private int mSelectedPos;
  private UserProfilePresenter userProfilePresenter;
  private ArrayList<String> mGenderList;
  /**
   * Static, so the picture survives activity recreation within the process. onRestoreInstanceState
   * shows it again; a fresh start clears it.
   */
  private static Bitmap mBitmap;
  /**
   * Request codes that onActivityResult matches to tell whether the result came from the camera or
   * the chooser.
   */
  int CAMERA_PHOTO_CODE = 1;
  int GALERY_PHOTO_CODE = 2;

  /**
   * Profile values keyed "user_first_name", "user_last_name", "user_mobile", "user_email" and
   * "user_pic". It is null until a path 312 result or a restore sets it.
   */
  private HashMap<String, String> userProfileHash;


  /**
   * Counts characters, not digits, so any string of 10 or more characters passes; for example
   * "98765-4321" is accepted.
   */
  private boolean checkValidContact(String mContact) {
    return mContact.length() >= 10;
  }

  private boolean checkValidEmail(String mEmail) {
    return Patterns.EMAIL_ADDRESS.matcher(mEmail).matches();
  }

  /**
   * Encodes the current picture as a quality-100 JPEG in Base64. Base64.DEFAULT wraps its output
   * with line breaks. Returns null when there is no picture.
   */
  private String convertImageToString() {
    if (mBitmap != null) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      byte[] byteArray = stream.toByteArray();
      return Base64.encodeToString(byteArray, Base64.DEFAULT);
    } else {
      return null;
    }
  }

  /**
   * Round-trips the bitmap through a quality-50 JPEG and decodes it again. The pixel size is
   * unchanged, but the returned bitmap carries the lossy encoding.
   */
  private Bitmap getCompressedBitmap(Bitmap bitmap){
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
    return BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
  }

  /**
   * The presenter is attached before getUserProfile, so the fetch's callbacks reach this activity.
   */
  private void init() {
    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    userProfilePresenter = new UserProfilePresenter();
    userProfilePresenter.attachView(this);
    mDone.setOnClickListener(this);
    mEditProfilePic.setOnClickListener(this);
    userProfilePresenter.getUserProfile();
  }

  /**
   * A missing or empty value leaves its field untouched. A stored picture replaces mBitmap, so a
   * later tap on done sends that picture again.
   */
  private void loadUserProfile() {
    String mFirstNameStr = userProfileHash.get("user_first_name");
    String mLastNameStr =userProfileHash.get("user_last_name");
    String mMobileStr = userProfileHash.get("user_mobile");
    String mEmailStr = userProfileHash.get("user_email");
    String mProfilePicStr = userProfileHash.get("user_pic");
    if(!TextUtils.isEmpty(mFirstNameStr))
      mFirstName.setText(mFirstNameStr);
    if(!TextUtils.isEmpty(mLastNameStr))
      mLastName.setText(mLastNameStr);
    if(!TextUtils.isEmpty(mMobileStr))
      mMobile.setText(mMobileStr);
    if(!TextUtils.isEmpty(mEmailStr))
      mEmail.setText(mEmailStr);
    if(!TextUtils.isEmpty(mProfilePicStr)){
      mBitmap = convertStringToBitmap(mProfilePicStr);
      mProfilePic.setImageBitmap(mBitmap);
    }

  }

  /**
   * No output location is given, so the camera returns only a small thumbnail in the "data" extra,
   * which onActivityResult reads.
   */
  private void openCameraIntent() {
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    startActivityForResult(cameraIntent, CAMERA_PHOTO_CODE);
  }

  private void openCameraOption() {
    // The callback is registered before asking, so a grant arrives in onPermissionGranted with
    // request code 103.
    setCallBack(this);
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      requestAppPermissions(new String[] { Manifest.permission.CAMERA },
          103,
          R.string.camera_permission_message);
    } else {
      openCameraIntent();
    }
  }

  /**
   * Opens on today's date and writes the chosen day as dd-MM-yyyy. Calendar.set takes the
   * zero-based month as given, so 5 March 2001 is shown as "05-03-2001".
   */
  private void openDatePickerDialog() {
    Calendar calendar = Calendar.getInstance();
    final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(this, R.style.DatePicker, new DatePickerDialog.OnDateSetListener() {
          @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            mDate.setText(dateFormatter.format(newDate.getTime()));
          }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    //to avoid future date
    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    datePickerDialog.show();
  }

  private void openGalleryOption() {
    // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a URI that openFileDescriptor can read
    // in onActivityResult.
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALERY_PHOTO_CODE);
  }

  /**
   * Offers camera as the positive button and gallery as the negative one. Strings and colours come
   * from the activity registered in onResume.
   */
  private void openUploadPhotoOptionsDialog() {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder.setMessage(
        ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.upload_photo_via));
    alertDialogBuilder.setPositiveButton(
        ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.camera),
        new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface arg0, int arg1) {
            openCameraOption();
          }
        });
    alertDialogBuilder.setNegativeButton(
        ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.gallery),
        new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface arg0, int arg1) {
            openGalleryOption();
          }
        });
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
    // Dialog buttons only exist after show(), so the colours are set afterwards.
    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        .setTextColor(
            ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.pink));
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(
            ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.pink));
  }

  @Override public void hideProgress() {

  }

  /**
   * Every text watcher calls this, so editing any of the four fields clears both shown errors.
   */
  private  void resetErrorMsgs() {
    mMobileLayout.setError("");
    mEmailLayout.setError("");
  }

  private void setSpinnerData() {
    // Position 0 is a placeholder entry, followed by the two selectable values.
    mGenderList = new ArrayList<>();
    mGenderList.add("- GENDER -");
    mGenderList.add("MALE");
    mGenderList.add("FEMALE");
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mGenderList);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mGenderType.setAdapter(adapter);
  }

  public void hideKeyboardFrom(View view) {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * mBitmap is cleared before decoding. If anything throws, for example a null Intent, it stays
   * null and done then sends no picture, while the image view keeps what it showed before.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    try {
      if (requestCode == CAMERA_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
        mBitmap = null;
        Bitmap mTempBitmap = (Bitmap) data.getExtras().get("data");
        mBitmap = mTempBitmap;
        mBitmap = getCompressedBitmap(mBitmap);
        mProfilePic.setImageBitmap(mBitmap);
      } else if (requestCode == GALERY_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
        mBitmap = null;
        Uri uri = data.getData();
        // Opens the chosen document read-only, decodes it, and closes the descriptor before the
        // bitmap is used.
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap mTempBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        mBitmap = mTempBitmap;
        mBitmap = getCompressedBitmap(mBitmap);
        mProfilePic.setImageBitmap(mBitmap);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Done checks the mobile number first and then the email. The first invalid one shows its error
   * and returns, and nothing is sent. For example, the mobile "12345" has 5 characters, fewer than
   * 10, so it fails.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.et_edit_profile:
        openUploadPhotoOptionsDialog();
        break;
      case R.id.done_button:
        hideKeyboardFrom(mDone);
        String mFirstNameStr = null;
        String mLastNameStr = null;
        String mMobileStr = null;
        String mEmailStr = null;
        String mProfilePicStr = null;
        // A blank mobile number skips validation and is left null, meaning it is not sent.
        if (!TextUtils.isEmpty(mMobile.getText().toString().trim())) {
          if (checkValidContact(mMobile.getText().toString())) {
            mMobileStr = mMobile.getText().toString().trim();
          } else {
            mMobileLayout.setError(
                ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.error_mbl));
            return;
          }
        }
        if (!TextUtils.isEmpty(mFirstName.getText().toString().trim())) {
          mFirstNameStr = mFirstName.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(mLastName.getText().toString().trim())) {
          mLastNameStr = mLastName.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(mEmail.getText().toString().trim())) {
          if (checkValidEmail(mEmail.getText().toString().trim())) {
            mEmailStr = mEmail.getText().toString().trim();
          } else {
            mEmailLayout.setError(
                ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.email_error));
            return;
          }
        }
        // A picture is sent whenever mBitmap is set, including one loaded from the stored profile.
        if (mBitmap != null)
          mProfilePicStr = convertImageToString();
        // The presenter is called only if at least one value is non-null; with nothing to send,
        // the screen just closes.
        if(mMobileStr != null || mFirstNameStr != null || mLastNameStr != null || mEmailStr != null || mProfilePicStr != null)
          userProfilePresenter.setUserProfile(mMobileStr, mFirstNameStr, mLastNameStr, mEmailStr, mProfilePicStr);
        else
          finish();
        break;
      case R.id.date_layout:
        openDatePickerDialog();
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_profile);
    // Binding must happen before init, which uses the bound toolbar and buttons.
    ButterKnife.bind(this);
    // A picture from an earlier visit that was never saved is not sent again.
    if (savedInstanceState == null) mBitmap = null;
    init();
  }



  /**
   * Errors are only logged, so the user sees no message.
   */
  @Override public void onError(Object result, Integer pathId) {
    Log.d("Volley", "Error ->" + result);
  }

  @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    mSelectedPos = position;
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {

  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Maps the toolbar's up arrow to back navigation.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPermissionGranted(int requestCode) {
    switch (requestCode) {
      // 103 matches the request made in openCameraOption.
      case 103:
        openCameraIntent();
        break;
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      // Restores the map saved in onSaveInstanceState. onCreate has already called init, so the
      // profile is fetched again and a path 312 result refills the fields.
      userProfileHash = (HashMap<String, String>) savedInstanceState.getSerializable("user_profile_hashmap");
      if(mBitmap != null)
        mProfilePic.setImageBitmap(mBitmap);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Registers this screen as the current activity, which the dialogs and error messages use for
    // resources.
    ApplicationClass.getInstance().setCurrentActivity(this);
    mToolbarText.setText(getResources().getString(R.string.profile_title));
    // Each resume adds another set of watchers to the same fields; each one only clears the error
    // messages.
    mFirstName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {resetErrorMsgs();}

      @Override public void afterTextChanged(Editable s) {

      }
    });

    mEmail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {resetErrorMsgs();}
      @Override public void afterTextChanged(Editable s) {}
    });

    mMobile.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        resetErrorMsgs();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    mLastName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        resetErrorMsgs();
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    // Applies setInputFilterToEdittext with a limit of 25 to both name fields.
    setInputFilterToEdittext(mFirstName, 25);
    setInputFilterToEdittext(mLastName, 25);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the loaded map so onRestoreInstanceState can recover it after recreation.
    outState.putSerializable("user_profile_hashmap", userProfileHash);
  }

  @Override public void onSuccess(Object result, Integer pathId) {
    switch (pathId) {
      // 312 is the profile fetch; a null result leaves the fields as they were.
      case 312:
        if(result != null){
          userProfileHash = (HashMap<String, String>) result;
          loadUserProfile();
        }
        break;
      case 311:
        // The toast uses the application context, so it still shows after finish() closes this
        // screen.
        Toast.makeText(ApplicationClass.getInstance(), getResources().getString(R.string.profile_update_success), Toast.LENGTH_SHORT).show();
        finish();
        break;
    }
  }

  @Override public void showNetworkDialog(int errorType) {

  }

  @Override public void showProgress(String progressMessage) {

  }
}
