package com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite;

import android.content.Context;

/**
 * Stores day 4's routine, in its own database.
 */
public class DBSQLiteHandler4 extends DBSQLiteHandler {

    public DBSQLiteHandler4(Context context) {
        super(context, "mirutina4.db");
    }
}
