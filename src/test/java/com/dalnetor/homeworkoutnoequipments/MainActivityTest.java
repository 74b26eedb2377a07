/*
 * Checks MainActivity's day list: it must have seven rows, each showing its day's name and
 * starting the matching FavouriteListActivity when tapped, from row 0 for day 1 through row 6 for
 * day 7.
 */
package com.dalnetor.homeworkoutnoequipments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity2;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity3;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity4;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity5;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity6;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity7;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void dayListHasSevenRowsAndEachOpensItsDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper so the list has been laid out before its adapter
        // and rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.reciclador);
        assertEquals(7, list.getAdapter().getItemCount());

        Class<?>[] days = {FavouriteListActivity1.class, FavouriteListActivity2.class,
                FavouriteListActivity3.class, FavouriteListActivity4.class, FavouriteListActivity5.class,
                FavouriteListActivity6.class, FavouriteListActivity7.class};
        int[] names = {R.string.dia1, R.string.dia2, R.string.dia3, R.string.dia4, R.string.dia5,
                R.string.dia6, R.string.dia7};
        for (int row = 0; row < days.length; row++) {
            // A row has a holder only once it is laid out, so the test scrolls to it and idles
            // again; otherwise findViewHolderForAdapterPosition returns null.
            list.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            // Checks the R.id.nombre text against that day's string; for example, row 2 must show
            // R.string.dia3.
            assertEquals(main.getString(names[row]),
                    ((TextView) holder.itemView.findViewById(R.id.nombre)).getText().toString());
            holder.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each row is checked against
            // its own tap only.
            assertEquals(days[row].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
