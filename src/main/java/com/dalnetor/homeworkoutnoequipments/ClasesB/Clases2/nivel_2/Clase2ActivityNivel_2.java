/*
 * ClaseNivelActivity for clase2 at nivel_medio; Android creates it through this public no-argument
 * constructor, which passes both ids.
 */
package com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_2;

import com.dalnetor.homeworkoutnoequipments.ClasesB.ClaseNivelActivity;
import com.dalnetor.homeworkoutnoequipments.R;

public class Clase2ActivityNivel_2 extends ClaseNivelActivity {

    public Clase2ActivityNivel_2() {
        super(R.string.clase2, R.string.nivel_medio);
    }
}
