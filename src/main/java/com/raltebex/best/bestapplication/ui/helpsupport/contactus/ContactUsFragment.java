/*
 * Shows contacts, each with a name, email, address and a list of phone numbers, and turns taps
 * into email, map or call intents. onViewCreated builds a ContactUsPresenter, attaches this
 * fragment and asks for contacts. The presenter drives the progress dialog and hands the list to
 * onSuccess, which sets up the adapter. Email and address taps reach a listener set in
 * setContactUsLayout, while a phone tap stores its number in phoneNoToCall and runs callContact.
 * Without the CALL_PHONE permission the hosting activity asks for it and later calls
 * onPermissionGranted with code 101, which places the call.
 */
package com.raltebex.best.bestapplication.ui.helpsupport.contactus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.ContactUs;
import com.raltebex.best.bestapplication.ui.helpsupport.HelpSupportActivity;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.raltebex.best.bestapplication.utils.permissions.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class ContactUsFragment extends Fragment implements ContactUsMvpView, PermissionCallback {
    /**
     * Created on the first showProgress and reused for later calls.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.rv_contact_us)
    RecyclerView rvContactUs;
    private ContactUsPresenter contactUsPresenter;
    /**
     * Set by a phone row tap and read by callPhone, possibly only after a permission prompt; it
     * holds the last tapped number.
     */
    private String phoneNoToCall;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Fills rvContactUs from the inflated layout; this must happen before onSuccess can set
        // the adapter.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView must come before getContacts so the handler's callbacks reach this fragment.
        contactUsPresenter = new ContactUsPresenter();
        contactUsPresenter.attachView(this);
        contactUsPresenter.getContacts();
    }

    @Override
    public void showProgress(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(ApplicationClass.getInstance().getCurrentActivity(), R.style.ProgressThemeCustom);
        }
        // The dialog belongs to the current activity, so the show is skipped if that activity is
        // finishing or the dialog is already showing; the tint is reapplied on each show.
        if (!ApplicationClass.getInstance().getCurrentActivity().isFinishing() && !mProgressDialog.isShowing()) {
            ProgressBar progressBar = new ProgressBar(ApplicationClass.getInstance().getCurrentActivity());
            // mutate gives this drawable its own state, so the color filter does not reach other
            // progress bars that share it.
            Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
            drawable.setColorFilter(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorProgressbar), PorterDuff.Mode.SRC_IN);
            mProgressDialog.setIndeterminateDrawable(drawable);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Object data, Integer apiCode) {

    }

    @Override
    public void onSuccess(Object data, Integer apiCode) {
        // Only an ArrayList is rendered; the unchecked cast assumes its elements are ContactUs,
        // and data of any other type is ignored.
        if (data instanceof ArrayList)
        setContactUsLayout((List<ContactUs>) data);
    }

    @Override
    public void showNetworkDialog(int requestCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the fragment is destroyed before onViewCreated ran.
        if(contactUsPresenter!=null)
        contactUsPresenter.detachView(this);
    }

    /**
     * Renders one row per ContactUs and reports email and address taps through
     * onItemClickListener, which must be set before any such tap.
     */
    class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.Holder> {
        private List<ContactUs> contactUsList;
        private OnItemClickListener<ContactUs> onItemClickListener;
        ContactsAdapter(List<ContactUs> contactUs){
            contactUsList = contactUs;
        }
        public void setOnItemClickListener(OnItemClickListener<ContactUs> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_us,parent,false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.onBind(contactUsList.get(position));
        }

        @Override
        public int getItemCount() {
            return contactUsList.size();
        }
        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.tv_contact_name)
            TextView tvContactName;
            @BindView(R.id.tv_email)
            TextView tvEmail;
            @BindView(R.id.tv_address)
            TextView tvAddress;
            @BindView(R.id.layout_phone)
           LinearLayout layoutPhone;
            @BindView(R.id.layout_email)
            LinearLayout layoutEmail;
            @BindView(R.id.layout_address)
            RelativeLayout layoutAddress;
            @BindView(R.id.rv_phone_no)
            RecyclerView rvPhoneNo;
            @BindView(R.id.iv_email)
            ImageView ivEmail;
            @BindView(R.id.iv_address)
            ImageView ivAddress;
            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // The icon, the text and the surrounding layout all report to the same onClick, so
                // the listener tells them apart by view id.
                ivEmail.setOnClickListener(this);
                tvEmail.setOnClickListener(this);
                layoutEmail.setOnClickListener(this);
                ivAddress.setOnClickListener(this);
                tvAddress.setOnClickListener(this);
                layoutAddress.setOnClickListener(this);
            }
            public void onBind(ContactUs contactUs){
                tvContactName.setText(contactUs.getContactName());
                    // getEmailId and getAddress must be non-null. An empty value hides its whole
                    // block; a reused holder shows it again.
                    layoutEmail.setVisibility(contactUs.getEmailId().isEmpty() ? View.GONE : View.VISIBLE);
                    tvEmail.setText(contactUs.getEmailId());
                layoutAddress.setVisibility(contactUs.getAddress().isEmpty() ? View.GONE : View.VISIBLE);
                tvAddress.setText(contactUs.getAddress());
                setPhoneNos(contactUs.getPhoneNos());
            }
            private void setPhoneNos(List<String> phoneNos) {
                // A null list hides the phone block. A non-null list shows it, with a new layout
                // manager and adapter on every bind.
                layoutPhone.setVisibility(phoneNos != null ? View.VISIBLE : View.GONE);
                if (phoneNos != null) {
                    rvPhoneNo.setLayoutManager(new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity()));
                    PhoneAdapter phoneAdapter = new PhoneAdapter(phoneNos);
                    rvPhoneNo.setAdapter(phoneAdapter);
                }
            }
            @Override
            public void onClick(View view) {
                // Passes the row's current adapter position, its ContactUs and the tapped view,
                // whose id picks the action.
                onItemClickListener.onClick(getAdapterPosition(),contactUsList.get(getAdapterPosition()),view);
            }

        }

        /**
         * Lists one contact's phone numbers; tapping a row starts a call to that number.
         */
        class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.PhoneHolder>{
            private List<String> phoneNos;
            PhoneAdapter(List<String> phoneNos){
                this.phoneNos = phoneNos;
            }
            @Override
            public PhoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PhoneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_phone,parent,false));
            }

            @Override
            public void onBindViewHolder(PhoneHolder holder, int position) {
                // A null or empty entry skips setText, so the row keeps whatever text tvPhone
                // already had.
                if (phoneNos.get(position) != null && !phoneNos.get(position).isEmpty())
                    holder.tvPhone.setText(phoneNos.get(position));
            }

            @Override
            public int getItemCount() {
                return phoneNos.size();
            }

            class PhoneHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
                @BindView(R.id.tv_phone)
                TextView tvPhone;
                PhoneHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                    itemView.setOnClickListener(this);
                }

                @Override
                public void onClick(View v) {
                    // Stored on the fragment rather than passed along, because callPhone may run
                    // only after the permission callback.
                    phoneNoToCall = phoneNos.get(getAdapterPosition());
                    callContact();
                }

            }
        }

    }
    @Override
    public void onPermissionGranted(int requestCode) {
        // 101 matches the code passed to requestAppPermissions in callContact; other codes are
        // ignored.
        if (requestCode == 101) {
            callPhone();
        }
    }
    private void callContact(){
        TelephonyManager telephonyManager = (TelephonyManager) ApplicationClass.getInstance().getCurrentActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // A missing TelephonyManager gives state 0, which is not SIM_STATE_ABSENT, so the flow
        // goes on to the permission check.
        int simState = telephonyManager != null ? telephonyManager.getSimState() : 0;
        if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(), getResources().getString(R.string.msg_no_sim_card), Toast.LENGTH_SHORT).show();
        } else {
            ((HelpSupportActivity) ApplicationClass.getInstance().getCurrentActivity()).setCallBack(this);
            // The current activity must be a HelpSupportActivity. It was just given this fragment
            // as its callback so that onPermissionGranted can be reached, and it asks for
            // CALL_PHONE with code 101 when the permission is missing.
            if (ContextCompat.checkSelfPermission(ApplicationClass.getInstance().getCurrentActivity(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ((HelpSupportActivity) ApplicationClass.getInstance().getCurrentActivity()).requestAppPermissions(new
                                String[]{Manifest.permission.CALL_PHONE}, 101,
                        R.string.call_permission_message);
            } else {
                // The permission is already held, so the call is placed directly with no prompt.
                callPhone();
            }
        }
    }
    /**
     * The lint check is suppressed because both callers reach this only once CALL_PHONE is
     * granted.
     */
    @SuppressLint("MissingPermission")
    void callPhone() {
        if (phoneNoToCall != null) {
            // A stored number 5551234 gives tel:5551234; ACTION_CALL dials it at once instead of
            // opening the dialer.
            String phoneNo = "tel:" + phoneNoToCall;
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(phoneNo));
            startActivity(intent);
        }
    }

    private void emailContact(String email){
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        // The address goes in EXTRA_EMAIL as a one-element array, because that extra expects a
        // String array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        // When no app can handle the intent, nothing happens and no message is shown.
        if (intent.resolveActivity(ApplicationClass.getInstance().getCurrentActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent,
                    "Send email using..."));
        }
    }

    /**
     * Builds a fresh layout manager and adapter for each result delivered, replacing any previous
     * list.
     */
    private void setContactUsLayout(List<ContactUs> contactUs){
        LinearLayoutManager layoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
        ContactsAdapter adapter = new ContactsAdapter(contactUs);
        adapter.setOnItemClickListener(new OnItemClickListener<ContactUs>() {
            @Override
            public void onClick(int position, ContactUs object, View view) {
                // Any other id falls through the switch with no action.
                switch (view.getId()){
                    case R.id.layout_email:
                    case R.id.iv_email:
                    case R.id.tv_email:
                        emailContact(object.getEmailId());
                        break;
                    case R.id.iv_address:
                    case R.id.tv_address:
                    case R.id.layout_address:
                        showOnMap(object.getAddress());
                        break;
                }
            }
        });
        rvContactUs.setLayoutManager(layoutManager);
        rvContactUs.setAdapter(adapter);
    }
    private void showOnMap(String address){
        // The 0,0 coordinates with a q parameter ask the maps app to search for the address text,
        // which is appended unchanged.
        String uri = "geo:0,0?q=" + address;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));
        // setPackage limits the intent to that one maps app package.
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }
}
