/*
 * Shows one introduction page, an image and a title whose resource ids travel in the fragment
 * arguments. newInstance stores the ids and onCreate reads them back into fields. onCreateView
 * binds the two views, and onActivityCreated fills them once both the ids and the views are
 * present.
 */
package com.raltebex.best.bestapplication.ui.howtouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.raltebex.best.bestapplication.R;

public class HowToUseFragment extends Fragment {

    /**
     * These keys are shared by newInstance and onCreate; both must use the same key for an id to
     * come through.
     */
    private static String IMG_ID = "imgId";
    private static String TIT_ID = "titId";


    private ImageView image;
    private TextView title;
    private int imageResId;
    private int titleResId;

    /**
     * Passing the ids as arguments rather than setting fields lets them be read again when the
     * system recreates the fragment.
     */
    public static HowToUseFragment newInstance(int imgId, int titleId) {
        HowToUseFragment fragment = new HowToUseFragment();
        Bundle args = new Bundle();
        args.putInt(IMG_ID, imgId);
        args.putInt(TIT_ID, titleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are filled only when hosted by HowToUseActivity, with the title from the arguments.
        // This runs after onCreateView, so image and title are already bound.
        if (HowToUseActivity.class.isInstance(getActivity())) {
            title.setText(titleResId);
            // Glide loads the drawable id asynchronously and ties the request to this fragment's
            // lifecycle.
            Glide.with(this)
                    .load(imageResId)
                    .into(image);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both ids keep their default of 0.
        if (bundle != null) {
            imageResId = bundle.getInt(IMG_ID);
            titleResId = bundle.getInt(TIT_ID);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_how_to_use, container, false);

        image = rootView.findViewById(R.id.image);
        title = rootView.findViewById(R.id.title);

        return rootView;
    }

}
