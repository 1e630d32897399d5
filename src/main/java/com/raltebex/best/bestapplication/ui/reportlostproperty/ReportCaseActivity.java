/*
 * Confirms a submitted report by showing the case number from the launching intent's "case_no"
 * extra, with an up arrow and a link back to HomeActivity. onCreate binds the views first. init
 * then sets up the toolbar and the link's listener, and getBundleData fills in the number. Both of
 * those steps use bound views, so they must follow ButterKnife.bind.
 */
package com.raltebex.best.bestapplication.ui.reportlostproperty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;

public class ReportCaseActivity extends BaseActivity implements View.OnClickListener{

    private String mCaseNo;

    /* Binding */
    @BindView(R.id.toolbar_text)
    TextView mToolbarText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_back_to_home)
    TextView mBackHome;
    @BindView(R.id.tv_case_no)
    TextView mCaseNoTv;


    /* Private method */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCaseNo = intent.getStringExtra("case_no");
        }
        // A missing extra or an empty string leaves whatever text the layout gives the view.
        if (!TextUtils.isEmpty(mCaseNo)) {
            mCaseNoTv.setText(mCaseNo);
        }
    }

    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mCaseNoTv = findViewById(R.id.tv_case_no);
        mBackHome.setOnClickListener(this);
    }

    /* Override method */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back_to_home) {
            Intent intent = new Intent(ReportCaseActivity.this, HomeActivity.class);
            // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
            // activities above it, this one included, are finished rather than a new home screen
            // being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_case);
        // Keeps the application's current-activity pointer on this screen; onResume sets it again
        // after returning from another one.
        ApplicationClass.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);

        init();
        getBundleData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.report_submitted));
    }
}
