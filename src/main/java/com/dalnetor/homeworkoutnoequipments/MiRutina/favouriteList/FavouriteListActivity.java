package com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList;

import androidx.fragment.app.Fragment;

import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.TabsActivity;

/**
 * The part that the seven day screens share: a day's pages as tabs, each titled with the muscle
 * that the page lists.
 */
public abstract class FavouriteListActivity extends TabsActivity {

    /** The muscle of each page, in page order. */
    private static final int[] MUSCLES = {R.string.musculo_1, R.string.musculo_2, R.string.musculo_12,
            R.string.musculo_5, R.string.musculo_6, R.string.musculo_7, R.string.musculo_13};

    protected void showDay(int title, Fragment... pages) {
        CharSequence[] tabTitles = new CharSequence[pages.length];
        for (int i = 0; i < pages.length; i++) {
            tabTitles[i] = getString(MUSCLES[i]);
        }
        showPages(title, pages, tabTitles);
    }
}
