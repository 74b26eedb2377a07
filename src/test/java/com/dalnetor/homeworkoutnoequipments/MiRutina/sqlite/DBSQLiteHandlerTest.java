/*
 * Checks the routine store behind DBSQLiteHandler. Two exercises are written through one handler
 * and read back through a second handler, in insertion order and with all six fields, so the data
 * outlives the instance that wrote it. Removal is driven by a Word whose muscle and note key
 * differ from the stored one, and only the entry with the same name goes, while the store read by
 * DBSQLiteHandler7 stays empty.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBSQLiteHandlerTest {

    @Test
    public void keepsEveryFieldAndRemovesTheExerciseWithTheSameName() {
        DBSQLiteHandler routine = new DBSQLiteHandler(RuntimeEnvironment.getApplication());
        routine.addWord(new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_1, "z11.gif", R.string.Desc_z11, "Dia1Ejer_1_1"));
        routine.addWord(new Word("SzlE8B9SV6U", R.string.z15, R.string.musculo_1, "z15.gif", R.string.Desc_z15, "Dia1Ejer_1_2"));

        // A fresh handler is used, so the values must come from storage and not from the first
        // object.
        List<Word> words = new DBSQLiteHandler(RuntimeEnvironment.getApplication()).getWords();
        // The count is exact because Robolectric gives each test a fresh application and so an
        // empty database.
        assertEquals(2, words.size());
        Word first = words.get(0);
        assertEquals("FgA3zq0ygXE", first.getVideo());
        assertEquals(R.string.z11, first.getWord());
        assertEquals(R.string.musculo_1, first.getPartOfSpeech());
        assertEquals("z11.gif", first.getGif());
        assertEquals(R.string.Desc_z11, first.getTexto());
        assertEquals("Dia1Ejer_1_1", first.getEditText());

        // The same exercise listed on another page of the day, with its own note key.
        routine.removeWord(new Word("FgA3zq0ygXE", R.string.z11, R.string.musculo_13, "z11.gif", R.string.Desc_z11, "Dia1Ejer_7_4"));
        words = routine.getWords();
        assertEquals(1, words.size());
        assertEquals(R.string.z15, words.get(0).getWord());
        assertTrue(new DBSQLiteHandler7(RuntimeEnvironment.getApplication()).getWords().isEmpty());
    }
}
