package com.dalnetor.homeworkoutnoequipments.MiRutina.utility;

/**
 * The type of the day adapters' mSharedPreference field, which nothing uses yet.
 */
public class SharedPreference {
}
