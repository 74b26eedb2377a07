package com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite;

import android.content.Context;

/**
 * Stores day 6's routine, in its own database.
 */
public class DBSQLiteHandler6 extends DBSQLiteHandler {

    public DBSQLiteHandler6(Context context) {
        super(context, "mirutina6.db");
    }
}
