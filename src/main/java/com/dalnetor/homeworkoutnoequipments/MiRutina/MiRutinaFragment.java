/*
 * Fragment that inflates a layout containing a RecyclerView and lays it out as a single column. It
 * attaches an AdaptadorMiRutina, which shows the seven DatosMiRutina entries and handles row
 * clicks. Each call to onCreateView builds a new layout manager and adapter.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.homeworkoutnoequipments.R;

public class MiRutinaFragment extends Fragment {

    private RecyclerView reciclador;
    private GridLayoutManager layoutManager;
    private AdaptadorMiRutina adaptador;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_mi_rutina, container, false);
        reciclador = view.findViewById(R.id.reciclador);
        layoutManager = new GridLayoutManager(getContext(), 1);
        reciclador.setLayoutManager(layoutManager);
        // The adapter uses this context to start screens and to build its interstitial ad.
        // getContext() is non-null here because the fragment is attached during onCreateView.
        adaptador = new AdaptadorMiRutina(getContext());
        reciclador.setAdapter(adaptador);

        return view;
    }

}
