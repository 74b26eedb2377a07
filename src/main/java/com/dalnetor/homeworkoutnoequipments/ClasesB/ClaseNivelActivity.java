package com.dalnetor.homeworkoutnoequipments.ClasesB;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetor.homeworkoutnoequipments.R;

/**
 * The screen of one class at one level, opened from the class's level dialog. The class content is
 * not written yet, so it names the class and the level.
 */
public abstract class ClaseNivelActivity extends AppCompatActivity {

    private final int clase;
    private final int nivel;

    protected ClaseNivelActivity(int clase, int nivel) {
        this.clase = clase;
        this.nivel = nivel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clase_nivel);
        setTitle(clase);
        ((TextView) findViewById(R.id.claseNivel)).setText(getString(R.string.clase_nivel, getString(clase), getString(nivel)));
    }
}
