/*
 * Builds a level-picker dialog and shows it straight from the constructor. A close icon dismisses
 * it, and each of three rows starts a different level activity through the passed context. The
 * level rows do not dismiss the dialog themselves.
 */
package com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.nivel_1.Clase8ActivityNivel_1;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.nivel_2.Clase8ActivityNivel_2;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.nivel_3.Clase8ActivityNivel_3;
import com.dalnetor.homeworkoutnoequipments.R;

public class DialogClases8 {
    /**
     * All work happens in the constructor, so creating an instance is enough to show the dialog
     * and no reference needs to be kept.
     */
    public DialogClases8(Context context){



        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);


        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);


        // These ids must exist in dialog_nivel; otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        final LinearLayout levelFacil = dialog.findViewById(R.id.levelFacil);
        final LinearLayout levelMedio = dialog.findViewById(R.id.levelMedio);
        final LinearLayout levelDificil = dialog.findViewById(R.id.levelDificil);


        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        levelFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The anonymous listener captures the constructor's effectively final context
                // parameter.
                Intent intent = new Intent(context, Clase8ActivityNivel_1.class);

                // No FLAG_ACTIVITY_NEW_TASK is added, so this needs an Activity context.
                context.startActivity(intent);

            }
        });
        levelMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Clase8ActivityNivel_2.class);

                context.startActivity(intent);
            }
        });
        levelDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Clase8ActivityNivel_3.class);

                context.startActivity(intent);

            }
        });


        // show() is called last, after every listener is attached.
        dialog.show();

    }
}
