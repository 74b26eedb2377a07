/*
 * Builds and immediately shows a title-less dialog from the dialog_nivel layout, letting the user
 * pick one of three levels for the second class. Nothing is stored, so calling the constructor is
 * the whole use. Each level row starts its own activity with the given context and leaves the
 * dialog open, while the close button dismisses it.
 */
package com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_1.Clase2ActivityNivel_1;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_2.Clase2ActivityNivel_2;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_3.Clase2ActivityNivel_3;
import com.dalnetor.homeworkoutnoequipments.R;

public class DialogClases2 {
    public DialogClases2(Context context) {

        Dialog d = new Dialog(context);
        // The title feature has to be requested before setContentView, which is why this comes
        // first.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //ponerlo cancelable
        d.setCancelable(true);
        // A transparent window background means only the layout's own drawing shows, not the
        // default dialog frame.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        d.setContentView(R.layout.dialog_nivel);

        // Lookups only succeed after setContentView, and each id must exist in dialog_nivel or the
        // listener calls below fail on null.
        ImageView buttonClose = d.findViewById(R.id.buttonCerrar);

        LinearLayout levelFacil = d.findViewById(R.id.levelFacil);
        LinearLayout levelMedio = d.findViewById(R.id.levelMedio);
        LinearLayout levelDificil = d.findViewById(R.id.levelDificil);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides this button, back or an outside tap also closes the dialog because it is
                // cancelable.
                d.dismiss();
            }
        });

        levelFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // levelFacil opens level 1, levelMedio level 2 and levelDificil level 3.
                Intent intent = new Intent(context, Clase2ActivityNivel_1.class);
                context.startActivity(intent);
            }
        });

        levelMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Clase2ActivityNivel_2.class);
                context.startActivity(intent);
            }
        });

        levelDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Clase2ActivityNivel_3.class);
                context.startActivity(intent);
            }
        });

        // Shown last, once every listener is attached.
        d.show();
    }
}
