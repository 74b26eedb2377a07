/*
 * Drives WordActivity through preferences only. The exercise to show is written to the "spWords"
 * file, and the screen must turn its three string ids into text and build a YouTube watch link
 * from the stored video id when the video button is pressed. It must also keep the note typed for
 * one note key while showing none for another. The note survives the activity being destroyed and
 * built again, so it is stored outside the view.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnetor.homeworkoutnoequipments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {

    @Test
    public void showsTheChosenExerciseKeepsItsNoteAndOpensItsVideo() {
        // Written before building, so the activity reads this choice during setup.
        choose("Dia2Ejer_3_5");
        ActivityController<WordActivity> controller = Robolectric.buildActivity(WordActivity.class).setup();
        WordActivity activity = controller.get();
        assertEquals(activity.getString(R.string.z40), text(activity, R.id.txtWord));
        assertEquals(activity.getString(R.string.musculo_12), text(activity, R.id.txtPos));
        assertEquals(activity.getString(R.string.Desc_z40), text(activity, R.id.txtTexto));

        activity.findViewById(R.id.btnVideo).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The stored id "Mg-fZKe2OuA" is appended to the watch?v= query, giving the full link.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=Mg-fZKe2OuA"), video.getData());

        ((EditText) activity.findViewById(R.id.editNotes)).setText("3 x 12");
        controller.pause().stop().destroy();

        assertEquals("3 x 12", text(Robolectric.buildActivity(WordActivity.class).setup().get(), R.id.editNotes));
        choose("Dia2Ejer_3_6");
        // Same exercise under the key Dia2Ejer_3_6, which has no saved note, so the field starts
        // empty.
        assertEquals("", text(Robolectric.buildActivity(WordActivity.class).setup().get(), R.id.editNotes));
    }

    /**
     * commit() writes synchronously, so the values are in place before the next activity is built.
     */
    private static void choose(String noteKey) {
        RuntimeEnvironment.getApplication().getSharedPreferences("spWords", Context.MODE_PRIVATE).edit()
                .putInt("word", R.string.z40)
                .putInt("pos", R.string.musculo_12)
                .putString("gif", "z40.gif")
                .putInt("texto", R.string.Desc_z40)
                .putString("editText", noteKey)
                .putString("video", "Mg-fZKe2OuA")
                .commit();
    }

    private static String text(WordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
