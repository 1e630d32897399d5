/*
 * Emergency-call screen with three fixed helpline tiles (police, women's safety, accident) and a
 * list of the user's trusted contacts. onCreate asks SosPresenter for helplines with type "c", and
 * onResume asks for trusted contacts with type "u". Both answers arrive in onSuccess, which tells
 * them apart by the first item's contact type and then either fills the RecyclerView or builds the
 * helplineContacts map. A tap on a tile or on a row icon goes through callContact, which checks
 * for a SIM and for the CALL_PHONE permission before dialling. When the permission must be
 * requested, the chosen target stays in helplineKey or trustedContact, so onPermissionGranted can
 * place the same call.
 */
package com.raltebex.best.bestapplication.ui.sos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.sossettings.SosSettingsActivity;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.raltebex.best.bestapplication.utils.permissions.PermissionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SosActivity extends BaseActivity implements SosMvpView, PermissionCallback, android.view.View.OnClickListener {

    @BindView(R.id.layout_toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_sos_police)
    ImageView ivPolice;

    @BindView(R.id.iv_sos_womensafety)
    ImageView ivWomensafety;

    @BindView(R.id.iv_sos_accident)
    ImageView ivAccident;

    @BindView(R.id.sos_tv_accident)
    TextView tvAccident;

    @BindView(R.id.sos_tv_womensafety)
    TextView tvWomensafety;

    @BindView(R.id.sos_tv_police)
    TextView tvPolice;

    @BindView(R.id.layout_sos_accident)
    LinearLayout layoutAccident;

    @BindView(R.id.layout_sos_police)
    LinearLayout layoutPolice;

    @BindView(R.id.layout_sos_womensafety)
    LinearLayout layoutWomensafety;

    @BindView(R.id.layout_no_trusted_contacts_added)
    LinearLayout layoutSosSettings;

    @BindView(R.id.rv_trusted_contacts)
    RecyclerView rvTrustedContacts;

    private SosPresenter sosPresenter;
    /**
     * Trusted contact whose row icon was tapped last; callPhone dials it when helplineKey is null.
     */
    private TrustedContact trustedContact;
    /**
     * Helpline entries keyed by the names police, womensafety and accident; null until a "c"
     * response has been handled.
     */
    private HashMap<String,TrustedContact> helplineContacts;
    /**
     * Helpline key of the last tapped call, or null when a trusted contact was tapped.
     */
    private String helplineKey;
    /**
     * Last list received in onSuccess; each response of either type replaces it.
     */
    private List<TrustedContact> trustedContacts;

    @SuppressLint("MissingPermission")
    private void callCommonContact(String key) {
        // Without a stored entry for key (no helplines loaded, e.g. after a reset) nothing is
        // dialled.
        if (helplineContacts == null || helplineContacts.get(key) == null) return;
        // ACTION_CALL places the call directly rather than opening the dialler, so it needs
        // CALL_PHONE. callContact checks that permission before getting here, which is why
        // MissingPermission is suppressed.
        String number = helplineContacts.get(key).getContactNo();
        String phoneNo = "tel:" + number;
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(phoneNo));
        startActivity(intent);
    }

    private void callContact(String type, String key) {
        // Set before the permission check, because a grant may arrive later in
        // onPermissionGranted. Type "c" keeps the helpline key; any other type clears it, so the
        // stored trusted contact is used instead.
        helplineKey = type.equals("c") ? key : null;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // With no SIM, only a toast is shown; no permission is requested and nothing is dialled.
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(), getResources().getString(R.string.msg_no_sim_card), Toast.LENGTH_SHORT).show();
        } else {
            // This activity is handed to setCallBack as the PermissionCallback before any request,
            // so a grant comes back to onPermissionGranted.
            setCallBack(this);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 101. onPermissionGranted answers it by placing the tapped call.
                requestAppPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101, R.string.runtime_permissions_dialog_msg_for_call);
            } else {
                // When the permission is already held, the call is placed at once: a helpline for
                // "c", otherwise the stored trustedContact.
                if(type.equals("c")) {
                    callCommonContact(key);
                }else{
                    callPhone();
                }
            }
        }
    }


    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        sosPresenter = new SosPresenter();
        // Attached here and detached in onDestroy.
        sosPresenter.attachView(this);
    }

    /**
     * All three views of each tile (layout, label and icon) share onClick.
     */
    private void setListener(){
        layoutAccident.setOnClickListener(this);
        layoutPolice.setOnClickListener(this);
        layoutWomensafety.setOnClickListener(this);
        tvAccident.setOnClickListener(this);
        tvPolice.setOnClickListener(this);
        tvWomensafety.setOnClickListener(this);
        ivAccident.setOnClickListener(this);
        ivPolice.setOnClickListener(this);
        ivWomensafety.setOnClickListener(this);
    }

    private void setTrustedContacts(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(SosActivity.this);
        rvTrustedContacts.setLayoutManager(layoutManager);
        // The adapter keeps this list reference. Later responses that replace trustedContacts do
        // not change the list it shows until a new adapter is set.
        TrustedContactsAdapter adapter = new TrustedContactsAdapter(trustedContacts);
        adapter.setListener(new OnItemClickListener<TrustedContact>() {
            @Override
            public void onClick(int position, TrustedContact item, View view) {
                // Only the action icon starts a call. The item is stored first because callPhone
                // and onPermissionGranted read it from the field.
                switch (view.getId()){
                    case R.id.row_sos_trusted_contact_action_icon:
                        trustedContact = item;
                        callContact("u",null);
                        break;
                }

            }
        });
        rvTrustedContacts.setAdapter(adapter);
    }

    private void setupHelplineContacts() {
        helplineContacts = new HashMap<>();
        // Entries with other names are skipped. If a name repeats, the later entry replaces the
        // earlier one.
        for(int i=0;i<trustedContacts.size();i++){
            String key = trustedContacts.get(i).getContactName();
            switch (key){
                case "police":
                    helplineContacts.put("police",trustedContacts.get(i));
                    break;
                case "womensafety":
                    helplineContacts.put("womensafety",trustedContacts.get(i));
                    break;
                case "accident":
                    helplineContacts.put("accident",trustedContacts.get(i));
                    break;
            }
        }
    }

    private void trustedContactInit(){
        // A non-empty list shows the RecyclerView and hides the empty-state panel that links to
        // SOS settings. Otherwise the adapter is removed and the panel is shown.
        if(trustedContacts != null && trustedContacts.size() > 0) {
            rvTrustedContacts.setVisibility(View.VISIBLE);
            layoutSosSettings.setVisibility(View.GONE);
            setTrustedContacts();
        }else {
            rvTrustedContacts.setAdapter(null);
            layoutSosSettings.setVisibility(View.VISIBLE);
        }
    }




    @SuppressLint("MissingPermission")
    void callPhone(){
        // Does nothing until a trusted contact has been tapped.
        if(trustedContact != null) {
            String number = trustedContact.getContactNo();
            // A leading "p" turns every "p" into "+", so "p919876543210" is dialled as
            // "+919876543210". Numbers without a leading "p" are used as they are.
            if (number.startsWith("p")) {
                number = number.replace("p", "+");
            }
            String phoneNo = "tel:" + number;
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(phoneNo));
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        // Views are bound after setContentView and before init and setListener use them.
        ButterKnife.bind(this);
        ApplicationClass.getInstance().setCurrentActivity(SosActivity.this);
        init();
        setListener();
        // Helplines are fetched once per creation, while trusted contacts are fetched on every
        // resume.
        sosPresenter.getSosTrustedContacts("c");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sosPresenter != null)
            sosPresenter.detachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showNetworkDialog(int requestCode) {

    }

    @Override
    public void onPermissionGranted(int request_code) {
        // request_code is not checked; the pending target decides the call. A helpline key is used
        // if a tile was tapped last, otherwise trustedContact.
        if (helplineKey != null) {
            callCommonContact(helplineKey);
        } else {
            callPhone();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(SosActivity.this);
        mToolbarText.setText(getResources().getString(R.string.title_sos_settings));
        // Fetched on every resume, so contacts changed in SosSettingsActivity show up when the
        // user returns.
        sosPresenter.getSosTrustedContacts("u");
    }

    @Override
    public void onSuccess(Object data, Integer request_code) {
        // Only ArrayList responses are used, and an empty list changes nothing on screen. The
        // first item's type routes the whole list: "u" goes to the trusted-contact list, anything
        // else to the helpline map.
        if(data instanceof ArrayList) {
            trustedContacts = (List<TrustedContact>) data;
            if(trustedContacts.size() > 0) {
                if (trustedContacts.get(0).getContactType().equals("u")) {
                    trustedContactInit();
                } else {
                    setupHelplineContacts();
                }
            }
        }
    }

    @Override
    public void onError(Object data, Integer request_code) {
        // Failures are only logged at debug level; the screen keeps its previous state.
        Log.d("Volley","Error ->"+data);
    }

    /**
     * Opens SosSettingsActivity from the empty-state panel; onResume fetches the list again on
     * return.
     */
    @OnClick(R.id.layout_no_trusted_contacts_added)
    void openSosSettings(){
        startActivity(new Intent(this, SosSettingsActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Tile views map to the keys used by setupHelplineContacts. A tap before the helpline
        // response has arrived ends in callCommonContact finding no entry, so nothing is dialled.
        switch (v.getId()){
            case R.id.iv_sos_accident:
            case R.id.sos_tv_accident:
            case R.id.layout_sos_accident:
                callContact("c", "accident");
                break;
            case R.id.sos_tv_police:
            case R.id.layout_sos_police:
            case R.id.iv_sos_police:
                callContact("c", "police");
                break;
            case R.id.layout_sos_womensafety:
            case R.id.sos_tv_womensafety:
            case R.id.iv_sos_womensafety:
                callContact("c", "womensafety");
                break;
        }
    }

    /**
     * Adapter for trusted-contact rows. Each row's icon click is forwarded, with the row position
     * and its contact, to the listener set by setTrustedContacts.
     */
    class TrustedContactsAdapter extends RecyclerView.Adapter<TrustedContactsAdapter.Holder>{
        private List<TrustedContact> trustedContactList;
        private OnItemClickListener<TrustedContact> listener;

       TrustedContactsAdapter(List<TrustedContact> trustedContactList){
           this.trustedContactList = trustedContactList;
       }

       void setListener(OnItemClickListener<TrustedContact> listener){
           this.listener = listener;
       }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView adds the row itself.
            return new Holder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.row_sos_trusted_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
           holder.onBind(trustedContactList.get(position));
        }

        @Override
        public int getItemCount() {
           // The list must be non-null; setTrustedContacts creates the adapter only for a
           // non-empty list.
           return this.trustedContactList.size();
        }

       class Holder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener{

           @BindView(R.id.row_sos_tv_contact_name)
           TextView tvContactName;

           @BindView(R.id.row_sos_tv_contact_no)
           TextView tvContactNo;

           @BindView(R.id.row_sos_trusted_contact_action_icon)
           ImageView ivContactActionIcon;

           public Holder(@NonNull android.view.View itemView) {
               super(itemView);
               // Binding happens once per holder; onBind only updates the text when the views are
               // reused for another row.
               ButterKnife.bind(this, itemView);
               ivContactActionIcon.setOnClickListener(this);
           }

           void onBind(TrustedContact trustedContact){
               tvContactName.setText(trustedContact.getContactName());
               String number = trustedContact.getContactNo();
               // Same "p" to "+" rule as callPhone, so the number shown matches the number
               // dialled.
               if(number.startsWith("p"))
                    number = number.replace("p","+");
               tvContactNo.setText(number);
           }

           @Override
           public void onClick(android.view.View v) {
               // The contact is looked up by the current adapter position at click time, so it
               // follows rows that have moved since they were bound.
               listener.onClick(getAdapterPosition(),trustedContactList.get(getAdapterPosition()),v);
           }
       }
    }
}
