package com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite;

import android.content.Context;

/**
 * Stores day 5's routine, in its own database.
 */
public class DBSQLiteHandler5 extends DBSQLiteHandler {

    public DBSQLiteHandler5(Context context) {
        super(context, "mirutina5.db");
    }
}
