/*
 * Static helpers shared across the app for null and blank checks, lenient number parsing that
 * falls back to 0, date and time formatting, SharedPreferences access, toasts, dialogs, keyboard
 * hiding and small bitmap work. Every preference saver and getter opens the same private file
 * named by PREF_NAME, so a key written by one save method is read back by the getter of the
 * matching type. The only mutable state is the static toast, which makeToast checks so that a new
 * message is not stacked on one already showing. The four version checks return true, so code
 * guarded by them takes the newer path.
 */
package com.raltebex.best.bestapplication.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtil {

    /**
     * Name of the private SharedPreferences file behind every preference helper below; renaming it
     * leaves values saved earlier in the old file, where the getters no longer find them.
     */
    private static final String PREF_NAME = "PREF_NextBus";
    public static final String ERROR_TAG = "ERROR_NextBus_App";
    public static final String LOG_TAG = "Log_NextBus_App";

    @SuppressLint("NewApi")
    public static boolean checkForEmpty(String element) {
        // True for null, for the literal text "null", or for text that is blank after trimming.
        // The null test must come before trimString, which does no null check of its own.
        return ("null".equals(element) || element == null || trimString(element).isEmpty());
    }

    /**
     * Gives "" in place of null. Java picks the checkForNull overload at compile time from the
     * argument's declared type, so an Integer argument reaches the Integer version and gets 0, not
     * this one.
     */
    public static Object checkForNull(Object element) {
        if (element == null) {
            element = "";
        }
        return element;
    }

    /**
     * Unlike isEmptyOrNull, whitespace-only text counts as having no data here.
     */
    public static boolean containsData(String string) {
        return (string != null && !string.trim().equals(""));
    }

    /**
     * Turns a 0-23 hour into a two-digit 12-hour time with an AM or PM suffix and pads minutes to
     * two digits. For example, (0, 5) gives "12:05 AM", (12, 30) gives "12:30 PM" and (13, 5)
     * gives "01:05 PM". Values outside these ranges are not checked.
     */
    public static String conver24TimeInto12Time(int hr, int minute) {
        NumberFormat format = new DecimalFormat("00");
        String reminderTime = "";
        String minutes = format.format(minute);


        if (hr < 12) {
            hr = (hr == 0) ? 12 : hr;
            reminderTime = format.format(hr) + ":" + minutes + " AM";
        } else {
            hr = (hr != 12) ? hr - 12 : hr;
            reminderTime = format.format(hr) + ":" + minutes + " PM";
        }

        return reminderTime;
    }

    public static Boolean convertToBoolean(int value) {

        Boolean isValue = false;
        // Only exactly 1 maps to true; 0, 2 and negative values all give false.
        if (value == 1) {
            isValue = true;
        }
        return isValue;
    }

    public static double convertToDouble(String string) {
        double isValue = 0;
        try {
            // Null or whitespace-only text is not parsed and gives 0, as does text that is not a
            // number.
            if (containsData(string)) {
                isValue = Double.parseDouble(string);
            }
        } catch (NumberFormatException ex) {

        }
        return isValue;
    }

    public static long convertToLong(String string) {
        long isValue = 0;
        try {
            // Long.parseLong throws NumberFormatException for null as well as for malformed or
            // out-of-range text, so all of these return 0.
            isValue = Long.parseLong(string);
        } catch (NumberFormatException ex) {

        }
        return isValue;
    }

    public static int convertToInt(String value) {
        int isValue = 0;
        try {
            // Null, non-numeric text and values outside the int range, such as "3000000000", all
            // end in the catch and return 0.
            isValue = Integer.parseInt(value);
        } catch (NumberFormatException ex) {

        }
        return isValue;
    }

    /**
     * Mirrors convertToBoolean: true gives 1 and false gives 0.
     */
    public static int convertToInt(boolean value) {
        if (value) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Keeps at most two digits after the point and truncates rather than rounds. "12.345" gives
     * "12.34". "12.3" stays "12.3" because 2 + 2 = 4 is not below the length 4. Text without a
     * point is only trimmed. Null or blank input comes back as given.
     */
    public static String distenceUpToTwoDecimalPlaces(String distence) {
        if (containsData(distence)) {
            distence = distence.trim();

            int indexOfTarget = distence.indexOf(".");
            int indexPlusTwo = indexOfTarget + 2;
            int stringLength = distence.length();
            if (indexOfTarget != -1 && (indexPlusTwo) < stringLength) {
                distence = distence.substring(0, indexPlusTwo + 1);
            }
        }

        return distence;
    }


    /**
     * Text that does not match the format gives 0.
     */
    public static long formattedDateInMilliSeconds(String format, String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date dateFormat = null;
        try {
            dateFormat = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse is only logged and leaves dateFormat null, which is why the result falls
        // back to 0. Parsing uses the device's default locale and time zone.
        return dateFormat == null ? 0 : dateFormat.getTime();
    }

    /**
     * Returns null instead of throwing when the pattern is invalid, because the exception from the
     * SimpleDateFormat constructor is caught. Callers must handle a null result.
     */
    public static String formatMilliSeconds(long milliSeconds, String format) {
        String result = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            result = formatter.format(milliSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatString(String format, Object... ars) {
        return String.format(format, ars);
    }

    @SuppressLint("NewApi")
    public static String getDateAndTimeFormatByLocale(String format) {
        String dateTimeFormatString = format;
        if (AppUtil.isCurrentVersionJellyBeanAPI18AndAbove()) {
            Locale locale = Locale.getDefault();
            // The version check always passes, so format is always treated as a skeleton and
            // rewritten into the current locale's preferred field order and separators.
            dateTimeFormatString = DateFormat.getBestDateTimePattern(locale, format);
        }
        return dateTimeFormatString;
    }

    /**
     * Parses date with inputDateFormate in the device's default time zone, then formats the same
     * instant with format in GMT, so the clock time shifts by the device's offset. A
     * ParseException from the parse step reaches the caller.
     */
    public static String getUTCDateTime(String format, String date, String inputDateFormate) throws ParseException {
        Date dateFormat = getTimeInMilliSeconds(date, inputDateFormate);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        // TimeZone.getTimeZone returns GMT for any ID it cannot resolve, so the formatter ends up
        // in GMT either way.
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        return sdf.format(dateFormat);
    }

    /**
     * Returns a Date, not milliseconds. The English locale makes month and day names parse the
     * same way on every device.
     */
    private static Date getTimeInMilliSeconds(String dateTime, String format)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.parse(dateTime);
    }

    private static SharedPreferences.Editor getEditor(
            final Context mContext) {
        final SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return pref.edit();
    }

    public static boolean isCurrentVersionJellyBeanAPI16AndAbove() {
        // Hard-coded to true, like the other three version checks, so a caller's branch for older
        // versions never runs.
        return true;
    }

    public static boolean isCurrentVersionJellyBeanAPI18AndAbove() {
        return true;
    }

    public static boolean isCurrentVersionHoneycombAndAbove() {
        return true;
    }

    public static boolean isCurrentVersionICSAndAbove() {
        return true;
    }

    public static boolean isEmpty(String value) {
        return !containsData(value);
    }

    public static boolean isEmptyOrNull(String value) {
        // Only null and the zero-length string count. "  " is not empty here, although isEmpty
        // treats it as empty.
        return value == null || value.equalsIgnoreCase("");

    }

    public static <T> boolean isCollectionEmpty(List<T> list) {
        // True for a null list as well as an empty one.
        return !(list != null && list.size() > 0);
    }

    public static boolean isNotNull(Object obj) {
        return !(obj == null);
    }

    /**
     * True when at least one network whose type name is WIFI or MOBILE reports connected; other
     * network types are not counted. A null context gives false.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        if (mContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        boolean isWifiAvailable = false;
        boolean isMobileAvailable = false;
        for (NetworkInfo info : networkInfo) {
            if (info
                    .getTypeName()
                    .equalsIgnoreCase("WIFI") && info.isConnected()) {
                isWifiAvailable = true;
            }
            if (info
                    .getTypeName()
                    .equalsIgnoreCase("MOBILE") && info.isConnected()) {
                isMobileAvailable = true;
            }

        }
        return isWifiAvailable || isMobileAvailable;
    }

    public static void makeToast(Context context, String msg, boolean isShort) {
        if (isShort) {
            // A new toast is shown only when none exists or the previous one's window is no longer
            // visible. A message arriving while another is on screen is dropped. A text toast has
            // no view from Android 11 on, so there each message is shown. isShort only selects
            // the duration.
            if (toast == null || toast.getView() == null || toast.getView().getWindowVisibility() != View.VISIBLE) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            if (toast == null || toast.getView() == null || toast.getView().getWindowVisibility() != View.VISIBLE) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * The last toast made by makeToast, shared by every caller. Whether its window is still
     * visible decides if the next message is shown.
     */
    private static Toast toast = null;

    /**
     * Differs from convertToDouble only in letting blank text reach Double.parseDouble. That call
     * throws, so the result is still 0.
     */
    public static double parseDouble(String doubleString) {
        double retVal = 0;
        try {
            if (doubleString != null) {
                retVal = Double.parseDouble(doubleString);
            }
        } catch (NumberFormatException e) {

        }
        return retVal;
    }

    public static String prepareDateOfBirth(String dob) {
        String dateOfBirh = null;
        if (!isEmpty(dob)) {
            // A bare year such as "1990" becomes "01-01-1990". Empty or blank input gives null.
            dateOfBirh = "01" + "-" + "01" + "-" + dob;
        }
        return dateOfBirh;
    }

    public static String getCurrentDate(String dateFormat) {
        // The pattern follows android.text.format.DateFormat syntax and is applied to the current
        // time in the default zone.
        return DateFormat.format(dateFormat, Calendar.getInstance()).toString();
    }

    public static String removeLastCharFromString(String str, char ch) {
        try {
            // For an empty string the index is -1, charAt throws, and the catch returns ""
            // unchanged; null likewise comes back as null. Only one trailing ch is removed: "a,,"
            // with ',' gives "a,".
            int index = str.length() - 1;
            if (str.charAt(index) == ch) {
                str = str.substring(0, index);
            }
        } catch (Exception e) {
        }
        return str;
    }

    public static void saveBooleanValueInPrefrence(Context mContext, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(mContext);
        editor.putBoolean(key, value);
        // commit writes the file synchronously and blocks the calling thread until it is written;
        // the other save methods do the same.
        editor.commit();
    }

    public static boolean getBooleanValueFromPrefrence(Context mContext, String key) {
        final SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        // A missing key gives false, just as the int and String getters fall back to 0 and "".
        return pref.getBoolean(key, false);
    }

    public static void saveIntValueInPrefrence(Context mContext, String key, int value) {
        SharedPreferences.Editor editor = getEditor(mContext);
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntValueFromPrefrence(Context mContext, String key) {
        final SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public static void saveStringValueInPrefrence(Context mContext, String key, String value) {
        SharedPreferences.Editor editor = getEditor(mContext);
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringValueFromPrefrence(Context mContext, String key) {
        final SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    public static String setStringNotNull(String string) {
        // Gives the same result as checkForNull(String): null becomes "" and other text is
        // trimmed.
        return string == null ? "" : string.trim();
    }

    public static Integer checkForNull(Integer element) {
        if (element == null) {
            element = 0;
        }
        return element;
    }

    public static Long checkForNull(Long element) {
        if (element == null) {
            element = 0L;
        }
        return element;
    }

    public static String checkForNull(String element) {
        if (element == null) {
            element = "";
        } else {
            element = trimString(element);
        }
        return element;
    }

    public static String trimString(String string) {
        // Does no null check; both callers in this class test for null before calling.
        return string.trim();
    }

    /**
     * Reads the DATA column of the first row and assumes the query returned at least one row.
     * Gives null when the provider returns no cursor.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            // The cursor is closed even when reading the column throws.
            cursor.close();
        }
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        // The output matches the source size and has an alpha channel, so pixels outside the
        // rounded rectangle stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        // Draws the opaque rounded shape that serves as the mask. pixels is the corner radius on
        // both axes, so 0 leaves square corners.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // keep only the part of the source bitmap that lies inside the rounded rectangle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static String getOs(Context context) {
        // The context argument is not read; the result is the OS release string.
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getAppVersion(Context context) {
        PackageInfo pInfo = null;
        int versionCode = 0;
        try {
            pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0 when the package lookup fails.
        return versionCode;
    }

    /**
     * Shows a message that can only be closed with OK. OK finishes this activity and every
     * activity below it in its task that shares its affinity. Any exception while building or
     * showing the dialog is swallowed, and then nothing appears.
     */
    public static void showAlertDialogAndClose(final BaseActivity context,
                                               CharSequence msg) {
        try {
            AlertDialog.Builder ad = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            ad.setMessage(msg);
            ad.setCancelable(false);
            ad.setPositiveButton(context.getString(R.string.btn_ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            context.finishAffinity();
                        }
                    });
            ad.create().show();
        } catch (Exception ignored) {

        }
    }

    public static void hide_keyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                // With no focused view, a new detached View is used; its window token is null.
                view = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

        } catch (Exception e) {

        }
    }
}
