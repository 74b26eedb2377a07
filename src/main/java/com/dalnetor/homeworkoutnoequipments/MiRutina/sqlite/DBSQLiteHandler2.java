package com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite;

import android.content.Context;

/**
 * Stores day 2's routine, in its own database.
 */
public class DBSQLiteHandler2 extends DBSQLiteHandler {

    public DBSQLiteHandler2(Context context) {
        super(context, "mirutina2.db");
    }
}
