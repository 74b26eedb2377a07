/*
 * Callback through which a tapped row reports its view and position to AdaptadorMiRutina.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina;

import android.view.View;

interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
