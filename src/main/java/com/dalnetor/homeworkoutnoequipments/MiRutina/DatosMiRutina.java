/*
 * Holds a fixed list of seven routine entries. Each entry pairs a string resource ID for the name
 * with a drawable resource ID for the image. AdaptadorMiRutina reads this list for its item count
 * and to bind each row.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina;

import com.dalnetor.homeworkoutnoequipments.R;

import java.util.ArrayList;
import java.util.List;

public class DatosMiRutina {

    /**
     * The list is filled once, in the static initializer, when the class loads. The order of
     * entries is the row order and the position that AdaptadorMiRutina.onItemClick switches on.
     */
    public static final List<DatosMiRutina> MYRUTINA = new ArrayList<>();
    static {
        MYRUTINA.add(new DatosMiRutina(R.string.dia1, R.drawable.dia1));
        MYRUTINA.add(new DatosMiRutina(R.string.dia2, R.drawable.dia2));
        MYRUTINA.add(new DatosMiRutina(R.string.dia3, R.drawable.dia3));
        MYRUTINA.add(new DatosMiRutina(R.string.dia4, R.drawable.dia4));
        MYRUTINA.add(new DatosMiRutina(R.string.dia5, R.drawable.dia5));
        MYRUTINA.add(new DatosMiRutina(R.string.dia6, R.drawable.dia6));
        MYRUTINA.add(new DatosMiRutina(R.string.dia7, R.drawable.dia7));
    }

    /**
     * Both fields hold resource IDs, not text or image data.
     */
    private int nombre;
    private int imagen;

    public DatosMiRutina(int nombre, int imagen) {
        this.nombre = nombre;
        this.imagen = imagen;
    }

    public int getNombre() { return nombre; }
    public int getImagen() {
        return imagen;
    }
}
