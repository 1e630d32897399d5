/*
 * Supplies the introduction pager with one fragment per image, pairing the image and the title at
 * the same position.
 */
package com.raltebex.best.bestapplication.ui.howtouse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.raltebex.best.bestapplication.R;

public class HowToUseAdapter extends FragmentStatePagerAdapter {


    private static final int[] IMAGE_RES_IDS = new int[]{
            R.drawable.git_1,
            R.drawable.git_2,
            R.drawable.git_3,
    };

    private static final int[] TITLES_RES_IDS = new int[]{
            R.string.how_to_use_title_1,
            R.string.how_to_use_title_2,
            R.string.how_to_use_title_3,
            R.string.how_to_use_title_4,
    };

    public HowToUseAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HowToUseFragment.newInstance(IMAGE_RES_IDS[position], TITLES_RES_IDS[position]);
    }

    @Override
    public int getCount() {
        // The image list alone sets the page count, so getItem receives positions 0 to 2.
        return IMAGE_RES_IDS.length;
    }

}
