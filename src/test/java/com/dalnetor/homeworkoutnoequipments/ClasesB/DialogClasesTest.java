/*
 * Checks the level dialog that MainActivity opens from its menu, for two classes. Each level
 * button must start its own level activity, which shows the class name as its title and a matching
 * level line, and the close button must dismiss the dialog.
 */
package com.dalnetor.homeworkoutnoequipments.ClasesB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_1.Clase2ActivityNivel_1;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_2.Clase2ActivityNivel_2;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases2.nivel_3.Clase2ActivityNivel_3;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.nivel_1.Clase8ActivityNivel_1;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.nivel_2.Clase8ActivityNivel_2;
import com.dalnetor.homeworkoutnoequipments.ClasesB.Clases8.nivel_3.Clase8ActivityNivel_3;
import com.dalnetor.homeworkoutnoequipments.MainActivity;
import com.dalnetor.homeworkoutnoequipments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogClasesTest {

    @Test
    public void clase2DialogOpensEachLevelAndCloses() {
        // Level classes are given in the Easy, Medium, Hard order that walkLevels pairs with the
        // dialog buttons.
        walkLevels(R.id.action_clase2, "Clase 2", Clase2ActivityNivel_1.class, Clase2ActivityNivel_2.class,
                Clase2ActivityNivel_3.class);
    }

    @Test
    public void clase8DialogOpensEachLevelAndCloses() {
        walkLevels(R.id.action_clase8, "Clase 8", Clase8ActivityNivel_1.class, Clase8ActivityNivel_2.class,
                Clase8ActivityNivel_3.class);
    }

    /**
     * levels needs at least three entries, one per button, and each must be a ClaseNivelActivity
     * subclass or asSubclass throws.
     */
    private static void walkLevels(int menuItem, String clase, Class<?>... levels) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        // This is the dialog the menu click showed; all three level clicks and the final close act
        // on it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        int[] buttons = {R.id.levelFacil, R.id.levelMedio, R.id.levelDificil};
        String[] names = {"Easy", "Medium", "Hard"};
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(levels[i].getName(), opened.getComponent().getClassName());
            // Built from the started intent so any extras it carries reach the level activity, as
            // they would on a real start.
            ClaseNivelActivity level = (ClaseNivelActivity) Robolectric.buildActivity(
                    levels[i].asSubclass(ClaseNivelActivity.class), opened).setup().get();
            assertEquals(clase, level.getTitle().toString());
            // For Clase 2 and i = 0 the text must begin with "Clase 2, level Easy"; anything after
            // that prefix is not checked.
            assertTrue(((TextView) level.findViewById(R.id.claseNivel)).getText().toString()
                    .startsWith(clase + ", level " + names[i]));
        }

        dialog.findViewById(R.id.buttonCerrar).performClick();
        assertFalse(dialog.isShowing());
    }
}
