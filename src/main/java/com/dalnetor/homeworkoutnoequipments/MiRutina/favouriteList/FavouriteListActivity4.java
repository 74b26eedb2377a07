/*
 * Builds day 4's tabbed screen: the imports pick the Dia4 package, whose page classes share their
 * names with every other day's, and showDay gets the dia4 title with seven pages.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList;

import android.os.Bundle;

import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.MiRutina1Frag1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.MiRutina1Frag2;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.MiRutina1Frag3;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.MiRutina1Frag4;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.MiRutina1Frag5;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.MiRutina1Frag6;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.MiRutina1Frag7;
import com.dalnetor.homeworkoutnoequipments.R;

/**
 * Day 4's screen: its pages of exercises as tabs.
 */
public class FavouriteListActivity4 extends FavouriteListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The i-th fragment here is titled with MUSCLES[i], so the argument order must match the
        // muscle each page lists.
        showDay(R.string.dia4,
                new MiRutina1Frag1(), new MiRutina1Frag2(), new MiRutina1Frag3(),
                new MiRutina1Frag4(), new MiRutina1Frag5(), new MiRutina1Frag6(),
                new MiRutina1Frag7());
    }
}
