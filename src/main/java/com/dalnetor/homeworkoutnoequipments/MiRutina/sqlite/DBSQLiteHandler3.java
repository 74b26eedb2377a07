package com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite;

import android.content.Context;

/**
 * Stores day 3's routine, in its own database.
 */
public class DBSQLiteHandler3 extends DBSQLiteHandler {

    public DBSQLiteHandler3(Context context) {
        super(context, "mirutina3.db");
    }
}
