/*
 * Puts the routine fragment in the contenedor view and routes the options menu: two items
 * construct a class dialog with this activity, and a third starts SuplementosActivity.
 */
package com.dalnetor.homeworkoutnoequipments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.DialogClases2;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.DialogClases8;
import com.dalnetor.homeworkoutnoequipments.MiRutina.MiRutinaFragment;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.SuplementosActivity;

/**
 * The main screen: the day list of the routine, and an options menu that opens the level dialogs
 * of Clase 2 and Clase 8 and the supplements.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A null bundle means a fresh start; after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contenedor, new MiRutinaFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clase2) {
            // Only the dialog's constructor is called here; no reference to it is kept.
            new DialogClases2(this);
            return true;
        }
        if (item.getItemId() == R.id.action_clase8) {
            new DialogClases8(this);
            return true;
        }
        if (item.getItemId() == R.id.action_suplementos) {
            startActivity(new Intent(this, SuplementosActivity.class));
            return true;
        }
        // Items not matched above go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
