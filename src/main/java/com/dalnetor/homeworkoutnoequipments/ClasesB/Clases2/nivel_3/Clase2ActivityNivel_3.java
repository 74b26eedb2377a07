/*
 * ClaseNivelActivity for clase2 at nivel_dificil; Android creates it through this public
 * no-argument constructor, which passes both ids.
 */
package com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_3;

import com.dalnetor.homeworkoutnoequipments.ClasesB.ClaseNivelActivity;
import com.dalnetor.homeworkoutnoequipments.R;

public class Clase2ActivityNivel_3 extends ClaseNivelActivity {

    public Clase2ActivityNivel_3() {
        super(R.string.clase2, R.string.nivel_dificil);
    }
}
