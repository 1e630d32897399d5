/*
 * Manages the user's trusted SOS contacts. onCreate binds the views, makes itself the current
 * activity, builds and attaches the presenter, then reads type "u". Every success either redraws
 * the list or, after a change, reads it again, so the list is always reloaded from the handler and
 * never edited in place. Adding, picking from the phone's contacts and editing all end in one form
 * dialog that validates the input and calls the presenter; removing calls the presenter directly
 * from a row.
 */
package com.raltebex.best.bestapplication.ui.sossettings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.sos.SosMvpView;
import com.raltebex.best.bestapplication.ui.sos.SosPresenter;
import com.raltebex.best.bestapplication.utils.permissions.PermissionCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * The user's trusted SOS contacts (type "u"): lists them and lets the user add one, typed in or
 * picked from the phone's contacts, change one or remove one. SosActivity reloads them on return.
 */
public class SosSettingsActivity extends BaseActivity implements SosMvpView, PermissionCallback,
        View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.rv_sos_contacts)
    RecyclerView rvSosContacts;

    @BindView(R.id.tv_no_sos_contacts)
    TextView tvNoSosContacts;

    @BindView(R.id.tv_pick_contact)
    TextView tvPickContact;

    @BindView(R.id.tv_add_contact)
    TextView tvAddContact;

    /**
     * Request code for the contact picker, checked in onActivityResult; it is separate from 102,
     * which is used for the permission request.
     */
    int PICK_CONTACT_CODE = 1;
    private SosPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_settings);
        ButterKnife.bind(this);
        // Must come before the first read, since the handler opens its database with the current
        // activity.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        // The handler answers synchronously, so setContacts can run before onCreate returns.
        presenter.getSosTrustedContacts("u");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume so database work uses this activity after another one has been
        // current.
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.title_sos_settings));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created only in init, so it is null if onCreate stopped before that.
        if (presenter != null)
            presenter.detachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // Blank because the title is shown in mToolbarText instead.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        rvSosContacts.setLayoutManager(new LinearLayoutManager(this));
        tvPickContact.setOnClickListener(this);
        tvAddContact.setOnClickListener(this);
        // Created and attached before onCreate's read, so that read already has a callback.
        presenter = new SosPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two registered ids are handled; any other click does nothing.
        switch (view.getId()) {
            case R.id.tv_pick_contact:
                pickContact();
                break;
            case R.id.tv_add_contact:
                // All nulls open an empty form in add mode.
                openContactDialog(null, null, null);
                break;
        }
    }

    /**
     * Request code 102 is READ_CONTACTS in PermissionManager, which asks again or points to the
     * settings when it is refused.
     */
    private void pickContact() {
        // Registers this activity to receive the permission result, which arrives in
        // onPermissionGranted.
        setCallBack(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestAppPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 102,
                    R.string.sos_settings_contacts_permission);
        } else {
            openContactPicker();
        }
    }

    private void openContactPicker() {
        // Picking from the phone-number URI returns a phone data row, which can be queried
        // directly for name and number.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT_CODE);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 102) {
            openContactPicker();
        }
    }

    /**
     * The picked phone number opens the contact form filled in, so it is checked and saved like a
     * typed one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code or a missing URI is ignored without feedback.
        if (requestCode == PICK_CONTACT_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The projection order fixes column 0 as the name and column 1 as the number.
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first row is used; a null name or number leaves that field empty in
                    // the form.
                    openContactDialog(null, cursor.getString(0), cursor.getString(1));
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
    }

    /**
     * Adds a contact when oldContact is null, otherwise replaces oldContact (matched on its number).
     * Name and a number of at least 10 characters are required.
     */
    private void openContactDialog(final TrustedContact oldContact, String name, String number) {
        // No dialog is built once the activity is finishing, since its window is going away.
        if (isFinishing())
            return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sos_contact);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final TextInputLayout nameLayout = dialog.findViewById(R.id.sos_contact_name_layout);
        final TextInputEditText etName = dialog.findViewById(R.id.et_sos_contact_name);
        final TextInputLayout numberLayout = dialog.findViewById(R.id.sos_contact_number_layout);
        final TextInputEditText etNumber = dialog.findViewById(R.id.et_sos_contact_number);
        TextView tvSave = dialog.findViewById(R.id.tv_sos_contact_save);
        TextView tvCancel = dialog.findViewById(R.id.tv_sos_contact_cancel);
        etName.setText(name);
        etNumber.setText(number);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contactName = etName.getText().toString().trim();
                String contactNo = etNumber.getText().toString().trim();
                // Earlier errors are cleared so that only the check failing now shows.
                nameLayout.setError("");
                numberLayout.setError("");
                // Checks run in order and stop at the first failure: an empty name with number
                // "123" shows only the name error; name "A" with "+91 98765" shows the
                // valid-mobile error, because that trimmed number has 9 characters, fewer than 10.
                if (TextUtils.isEmpty(contactName)) {
                    nameLayout.setError(getResources().getString(R.string.empt_name));
                } else if (TextUtils.isEmpty(contactNo)) {
                    numberLayout.setError(getResources().getString(R.string.empty_mobile));
                } else if (contactNo.length() < 10) {
                    numberLayout.setError(getResources().getString(R.string.valid_mobile));
                } else {
                    // The dialog closes only on valid input; any error keeps it open for
                    // correction.
                    dialog.dismiss();
                    // A saved contact is always type "u", whether it was typed or picked.
                    TrustedContact contact = new TrustedContact(contactName, contactNo, "u");
                    if (oldContact == null) {
                        presenter.addSosContact(contact);
                    } else {
                        presenter.updateSosContact(oldContact, contact);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * A null or empty list shows the "no contacts" text instead of the list.
     */
    private void setContacts(List<TrustedContact> contacts) {
        if (contacts != null && contacts.size() > 0) {
            rvSosContacts.setVisibility(View.VISIBLE);
            tvNoSosContacts.setVisibility(View.GONE);
            // A new adapter is built on every read rather than updating the old one.
            rvSosContacts.setAdapter(new SosContactsAdapter(contacts));
        } else {
            // Clearing the adapter drops rows left over from an earlier read.
            rvSosContacts.setAdapter(null);
            rvSosContacts.setVisibility(View.GONE);
            tvNoSosContacts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A list answers the read; any other answer follows a change, after which the list is read
     * again.
     */
    @Override
    public void onSuccess(Object data, Integer requestCode) {
        if (data instanceof List) {
            // Unchecked cast: relies on the handler's list holding TrustedContact items.
            setContacts((List<TrustedContact>) data);
        } else {
            // This does not loop, because the reread answers with a list.
            presenter.getSosTrustedContacts("u");
        }
    }

    /**
     * Each row's edit text opens the filled-in form, its remove text deletes the contact.
     */
    class SosContactsAdapter extends RecyclerView.Adapter<SosContactsAdapter.Holder> {
        private List<TrustedContact> contactList;

        SosContactsAdapter(List<TrustedContact> contactList) {
            this.contactList = contactList;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(SosSettingsActivity.this).inflate(R.layout.row_sos_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Captured per bind, so edit and remove act on the contact shown in this row.
            final TrustedContact contact = contactList.get(position);
            holder.tvContactName.setText(contact.getContactName());
            holder.tvContactNo.setText(contact.getContactNo());
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContactDialog(contact, contact.getContactName(), contact.getContactNo());
                }
            });
            holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes without asking for confirmation; the list redraws when the change's
                    // success triggers a reread.
                    presenter.removeSosContact(contact);
                }
            });
        }

        @Override
        public int getItemCount() {
            // contactList is never null here, since setContacts builds the adapter only for a
            // non-empty list.
            return contactList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvContactName, tvContactNo, tvEdit, tvRemove;

            Holder(@NonNull View itemView) {
                super(itemView);
                tvContactName = itemView.findViewById(R.id.tv_sos_contact_name);
                tvContactNo = itemView.findViewById(R.id.tv_sos_contact_no);
                tvEdit = itemView.findViewById(R.id.tv_sos_contact_edit);
                tvRemove = itemView.findViewById(R.id.tv_sos_contact_remove);
            }
        }
    }
}
