/*
 * Drives the seven day-routine screens under Robolectric and checks several behaviours: their
 * pager tabs, the favourite button on exercise rows, the Snackbar undo, the row taps that fill the
 * spWords preferences, and how the banner responds to the MyPref monthly flag. Each day's routine
 * is read through its own handler class, from DBSQLiteHandler for day 1 to DBSQLiteHandler7 for
 * day 7. The helpers at the end start a screen and idle the main looper, find an attached page
 * fragment by its class and scroll one of its rows into view, and turn stored words into resource
 * ids so tests can compare plain lists.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1.MiRutina1Frag1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.Dia1.MiRutina1Frag7;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler2;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler3;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler4;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler5;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler6;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler7;
import com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity.WordActivity;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteListActivityTest {

    /**
     * Expected tab titles by page index, the same for every day; day 6 uses only the first six.
     */
    private static final int[] MUSCLES = {R.string.musculo_1, R.string.musculo_2, R.string.musculo_12,
            R.string.musculo_5, R.string.musculo_6, R.string.musculo_7, R.string.musculo_13};
    /**
     * Screen class for each day, indexed by the day minus 1.
     */
    private static final Class<?>[] DAYS = {FavouriteListActivity1.class, FavouriteListActivity2.class,
            FavouriteListActivity3.class, FavouriteListActivity4.class, FavouriteListActivity5.class,
            FavouriteListActivity6.class, FavouriteListActivity7.class};

    @Test
    public void eachDayShowsItsOwnPagesAsTabsTitledWithTheirMuscles() {
        int[] titles = {R.string.dia1, R.string.dia2, R.string.dia3, R.string.dia4, R.string.dia5,
                R.string.dia6, R.string.dia7};
        for (int day = 1; day <= 7; day++) {
            FragmentActivity activity = start(DAYS[day - 1]);
            assertEquals(activity.getString(titles[day - 1]), activity.getTitle().toString());
            TabLayout tabs = activity.findViewById(R.id.tabs);
            ViewPager pager = activity.findViewById(R.id.viewpager);
            // Day 6 has six pages; every other day has seven.
            assertEquals(day == 6 ? 6 : 7, tabs.getTabCount());
            for (int page = 0; page < tabs.getTabCount(); page++) {
                assertEquals(activity.getString(MUSCLES[page]), tabs.getTabAt(page).getText().toString());
                pager.setCurrentItem(page);
                shadowOf(Looper.getMainLooper()).idle();
                // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
                // this finds the fragment at that page once the idle has let the pager create it.
                Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(
                        "android:switcher:" + R.id.viewpager + ":" + page);
                // Page p of day d must be MiRutina.Dia<d>.MiRutina1Frag<p+1>; for day 3, page 0 is
                // Dia3.MiRutina1Frag1.
                assertEquals("com.dalnetor.homeworkoutnoequipments.MiRutina.Dia" + day + ".MiRutina1Frag" + (page + 1),
                        shown.getClass().getName());
            }
        }
    }

    @Test
    public void rowButtonAddsUndoesAndRemovesTheExerciseInItsDayOnly() {
        FragmentActivity activity = start(FavouriteListActivity1.class);
        RecyclerView.ViewHolder row = row(activity, MiRutina1Frag1.class, 0);
        View button = row.itemView.findViewById(R.id.imgButton_Favourite);
        // A separate handler on day 1's routine, so the test reads what was stored rather than
        // what the adapters show.
        DBSQLiteHandler day1 = new DBSQLiteHandler(activity);

        // A tap on a row that is not stored adds its word, R.string.z11, to day 1 and tags the
        // button "filled".
        button.performClick();
        assertEquals(List.of(R.string.z11), wordIds(day1.getWords()));
        assertEquals("filled", button.getTag());
        // The add must reach day 1's routine only; day 2's stays empty.
        assertTrue(new DBSQLiteHandler2(activity).getWords().isEmpty());

        // The Snackbar's action undoes the add.
        undo(activity);
        assertTrue(day1.getWords().isEmpty());

        // One tap adds it again after the undo.
        buttonOf(row(activity, MiRutina1Frag1.class, 0)).performClick();
        assertEquals(List.of(R.string.z11), wordIds(day1.getWords()));

        // A new screen (new adapters) reads the stored routine back, on every page that lists it.
        FragmentActivity again = start(FavouriteListActivity1.class);
        assertEquals("filled", buttonOf(row(again, MiRutina1Frag1.class, 0)).getTag());
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 of that page is the same exercise as row 0 of the first page, so it binds as
        // stored from the database.
        View sameExercise = buttonOf(row(again, MiRutina1Frag7.class, 3));
        assertEquals("filled", sameExercise.getTag());
        // A stored row's button uses the ic_delete drawable as its background.
        assertEquals(R.drawable.ic_delete, shadowOf(sameExercise.getBackground()).getCreatedFromResId());

        // Tapping a stored row removes it: the routine empties and the tag goes back to "empty".
        sameExercise.performClick();
        assertTrue(day1.getWords().isEmpty());
        assertEquals("empty", sameExercise.getTag());
    }

    @Test
    public void everyDaysRowButtonAddsInOneTapAndItsUndoRemovesTheWordItAdded() throws Exception {
        for (int day = 1; day <= 7; day++) {
            Class<? extends Fragment> firstPage = page(day, 1);
            FragmentActivity activity = start(DAYS[day - 1]);
            // Picks the day's handler from an array of all seven; the array type shows that each
            // numbered handler class extends DBSQLiteHandler.
            DBSQLiteHandler routine = new DBSQLiteHandler[]{new DBSQLiteHandler(activity),
                    new DBSQLiteHandler2(activity), new DBSQLiteHandler3(activity), new DBSQLiteHandler4(activity),
                    new DBSQLiteHandler5(activity), new DBSQLiteHandler6(activity), new DBSQLiteHandler7(activity)}[day - 1];
            buttonOf(row(activity, firstPage, 0)).performClick();
            undo(activity);
            buttonOf(row(activity, firstPage, 0)).performClick();
            // Add, undo and add again must leave z11 stored exactly once, neither twice nor
            // missing.
            assertEquals("day " + day, List.of(R.string.z11), wordIds(routine.getWords()));

            // A new screen binds the stored row: one tap removes it, the next adds it again.
            activity = start(DAYS[day - 1]);
            View button = buttonOf(row(activity, firstPage, 0));
            button.performClick();
            button.performClick();
            assertEquals("day " + day, List.of(R.string.z11), wordIds(routine.getWords()));

            // The undo removes the word it added, though the row's holder now shows another row.
            row(activity, firstPage, 20);
            undo(activity);
            // The undo belongs to the last tap, which re-added z11, so it leaves the routine
            // empty.
            assertTrue("day " + day, routine.getWords().isEmpty());
        }
    }

    @Test
    public void everyDaysNeighbouringExercisesKeepTheirOwnNoteKeys() throws Exception {
        // Reads the same spWords file that the row taps write, through the application context.
        SharedPreferences words = RuntimeEnvironment.getApplication().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        for (int day = 1; day <= 7; day++) {
            FragmentActivity activity = start(DAYS[day - 1]);
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            row(activity, page(day, 3), 21).itemView.performClick();
            // Keeps the note key stored by the tap on row 21, to compare with the key row 22
            // stores.
            String z53 = words.getString("editText", null);
            row(activity, page(day, 3), 22).itemView.performClick();
            // Two neighbouring rows must write different editText keys, on every day.
            assertNotEquals(z53, words.getString("editText", null));
        }
    }

    @Test
    public void dayWithoutItsOwnAdapterInTheFirstCommitStoresInItsOwnRoutine() {
        FragmentActivity activity = start(FavouriteListActivity6.class);
        // Fully qualified because MiRutina1Frag1 refers to the Dia1 class in this file.
        buttonOf(row(activity, com.dalnetor.homeworkoutnoequipments.MiRutina.Dia6.MiRutina1Frag1.class, 0))
                .performClick();
        assertEquals(List.of(R.string.z11), wordIds(new DBSQLiteHandler6(activity).getWords()));
        // Day 6's add must not land in day 1's routine.
        assertTrue(new DBSQLiteHandler(activity).getWords().isEmpty());
    }

    @Test
    public void rowTapOnAPageThatIsNotTheLastCreatedOpensItsOwnExercise() {
        FragmentActivity activity = start(FavouriteListActivity1.class);
        // The pager has created the first two pages; the first page's row must answer for itself.
        row(activity, MiRutina1Frag1.class, 1).itemView.performClick();

        // getInt falls back to 0, so a key the tap did not write fails the match instead of
        // throwing.
        SharedPreferences words = activity.getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // These literals are the values the tap must store for row 1 of day 1's first page.
        assertEquals(R.string.z15, words.getInt("word", 0));
        assertEquals(R.string.musculo_1, words.getInt("pos", 0));
        assertEquals("z15.gif", words.getString("gif", null));
        assertEquals(R.string.Desc_z15, words.getInt("texto", 0));
        assertEquals("Dia1Ejer_1_2", words.getString("editText", null));
        assertEquals("SzlE8B9SV6U", words.getString("video", null));
        // The tap must also start WordActivity.
        assertEquals(WordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedMonthlyFlagHidesThePageBanner() {
        View banner = start(FavouriteListActivity1.class).findViewById(R.id.av_bottom_banner);
        // With no flag saved in MyPref, the page shows its banner.
        assertEquals(View.VISIBLE, banner.getVisibility());

        // commit writes the flag before the next screen is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean(SubsActivity.monthlyId, true).commit();
        // A fresh screen is started so that its pages read the newly saved flag.
        banner = start(FavouriteListActivity1.class).findViewById(R.id.av_bottom_banner);
        assertEquals(View.GONE, banner.getVisibility());
    }

    private static Class<? extends Fragment> page(int day, int page) throws ClassNotFoundException {
        // Builds MiRutina.Dia<day>.MiRutina1Frag<page>, where page counts from 1; a missing class
        // throws ClassNotFoundException.
        return Class.forName("com.dalnetor.homeworkoutnoequipments.MiRutina.Dia" + day + ".MiRutina1Frag" + page)
                .asSubclass(Fragment.class);
    }

    private static void undo(FragmentActivity activity) {
        // Idles first so the Snackbar is shown and its action view exists, and again after the
        // click so the undo's work has run.
        shadowOf(Looper.getMainLooper()).idle();
        // snackbar_action is the id of the Material Snackbar's action button.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentActivity start(Class<?> activity) {
        FragmentActivity started = (FragmentActivity) Robolectric.buildActivity(activity.asSubclass(Activity.class))
                .setup().get();
        // Lets posted work, such as the pager creating its first pages, finish before the test
        // looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static RecyclerView.ViewHolder row(FragmentActivity activity, Class<? extends Fragment> page, int position) {
        // Looks only at the fragments the manager holds now; the pager keeps just the current page
        // and its neighbours, so a page further away ends in the AssertionError below.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.reciclador);
                // Scrolls and idles so the row at that position is laid out, because
                // findViewHolderForAdapterPosition returns null for a row without a view.
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(position);
            }
        }
        throw new AssertionError(page.getName() + " is not shown");
    }

    private static View buttonOf(RecyclerView.ViewHolder row) {
        return row.itemView.findViewById(R.id.imgButton_Favourite);
    }

    private static List<Integer> wordIds(List<Word> words) {
        List<Integer> ids = new ArrayList<>();
        for (Word word : words) {
            // getWord gives the string resource id, so the lists compare against values such as
            // R.string.z11.
            ids.add(word.getWord());
        }
        return ids;
    }
}
