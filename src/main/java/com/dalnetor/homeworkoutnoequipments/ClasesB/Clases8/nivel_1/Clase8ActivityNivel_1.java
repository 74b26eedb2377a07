/*
 * ClaseNivelActivity for clase8 at nivel_facil; Android creates it through this public no-argument
 * constructor, which passes both ids.
 */
package com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.nivel_1;

import com.dalnetor.homeworkoutnoequipments.ClasesB.ClaseNivelActivity;
import com.dalnetor.homeworkoutnoequipments.R;

public class Clase8ActivityNivel_1 extends ClaseNivelActivity {

    public Clase8ActivityNivel_1() {
        super(R.string.clase8, R.string.nivel_facil);
    }
}
