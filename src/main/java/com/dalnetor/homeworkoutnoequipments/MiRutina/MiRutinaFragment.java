package com.dalnetor.homeworkoutnoequipments.MiRutina;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.homeworkoutnoequipments.R;

/**
 * Shows the day list in a RecyclerView backed by AdaptadorMiRutina.
 */
public class MiRutinaFragment extends Fragment {

    private RecyclerView recicladort;
    private GridLayoutManager layoutManagerc;
    private AdaptadorMiRutina adaptadort;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_mi_rutina, container, false);
        recicladort = view.findViewById(R.id.reciclador);
        // A span count of 1 makes the grid a single vertical column.
        layoutManagerc = new GridLayoutManager(getContext(), 1);
        recicladort.setLayoutManager(layoutManagerc);
        // The adapter uses this context to start the list activities and to build its interstitial
        // ads.
        adaptadort = new AdaptadorMiRutina(getContext());
        recicladort.setAdapter(adaptadort);

        return view;
    }

}
