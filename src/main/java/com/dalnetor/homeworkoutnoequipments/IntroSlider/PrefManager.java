/*
 * Stores and reads one boolean flag in a private SharedPreferences file. The flag reads as true
 * until setFirstTimeLaunch writes a value. The constructor opens the file and one editor, and that
 * editor is reused for every write made through this instance.
 */
package com.dalnetor.homeworkoutnoequipments.IntroSlider;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    // context
    Context _context;

    // shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "homeworkoutnoequipmentswelcome";

    private static final String IS_FIRST_TIME_LAUNCH = "homeworkoutnoequipmentsIsFirstTimeLaunch";


    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME,
                PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so a read made right after this call sees the new value.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // The default of true means a fresh install, with no stored key, is treated as a first
        // launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
