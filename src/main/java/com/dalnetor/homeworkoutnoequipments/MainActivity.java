package com.dalnetor.homeworkoutnoequipments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetor.homeworkoutnoequipments.MiRutina.MiRutinaFragment;

/**
 * The main screen: the day list of the routine.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contenedor, new MiRutinaFragment())
                    .commit();
        }
    }
}
