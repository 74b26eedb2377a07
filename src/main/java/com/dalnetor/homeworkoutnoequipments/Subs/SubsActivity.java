package com.dalnetor.homeworkoutnoequipments.Subs;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the subscription product ids. The screens read a boolean flag saved under each id in the
 * "MyPref" preferences; no purchase flow is in the app, so nothing sets them.
 */
public class SubsActivity extends AppCompatActivity {

    public static final String monthlyId = "monthly";
    public static final String biyearlyId = "biyearly";
    public static final String yearlyId = "yearly";
}
