/*
 * Builds the supplements screen in three steps: it fills an array with one new fragment per
 * supplement page, makes a tab title for each from its position, and hands both to
 * TabsActivity.showPages under the R.string.suplementos title. The array alone sets the order: a
 * page's place in it decides both its swipe position and the number on its tab. Nothing is kept in
 * fields, so every onCreate builds fresh pages and titles.
 */
package com.dalnetor.homeworkoutnoequipments.Tools.Suplementos;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.TabsActivity;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.B_Suplemento.FragmentSuplementoB_E;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.B_Suplemento.FragmentSuplementoB_F;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.C_Suplemento.FragmentSuplementoC_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.C_Suplemento.FragmentSuplementoC_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.C_Suplemento.FragmentSuplementoC_C;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.C_Suplemento.FragmentSuplementoC_D;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.E_Suplemento.FragmentSuplementoE_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.E_Suplemento.FragmentSuplementoE_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.F_Suplemento.FragmentSuplementoF_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.F_Suplemento.FragmentSuplementoF_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.G_Suplemento.FragmentSuplementoG_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.G_Suplemento.FragmentSuplementoG_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.H_Suplemento.FragmentSuplementoH_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.H_Suplemento.FragmentSuplementoH_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.H_Suplemento.FragmentSuplementoH_C;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.I_Suplemento.FragmentSuplementoI_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.I_Suplemento.FragmentSuplementoI_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.I_Suplemento.FragmentSuplementoI_C;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.I_Suplemento.FragmentSuplementoI_D;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.J_Suplemento.FragmentSuplementoJ_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.J_Suplemento.FragmentSuplementoJ_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.K_Suplemento.FragmentSuplementoK_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.K_Suplemento.FragmentSuplementoK_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.L_Suplemento.FragmentSuplementoL_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.L_Suplemento.FragmentSuplementoL_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.L_Suplemento.FragmentSuplementoL_C;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.M_Suplemento.FragmentSuplementoM_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.M_Suplemento.FragmentSuplementoM_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.N_Suplemento.FragmentSuplementoN_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.N_Suplemento.FragmentSuplementoN_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.N_Suplemento.FragmentSuplementoN_C;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.O_Suplemento.FragmentSuplementoO_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.O_Suplemento.FragmentSuplementoO_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.P_Suplemento.FragmentSuplementoP_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.P_Suplemento.FragmentSuplementoP_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.Q_Suplemento.FragmentSuplementoQ_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.Q_Suplemento.FragmentSuplementoQ_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.R_Suplemento.FragmentSuplementoR_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.R_Suplemento.FragmentSuplementoR_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.R_Suplemento.FragmentSuplementoR_C;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.S_Suplemento.FragmentSuplementoS_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.S_Suplemento.FragmentSuplementoS_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.U_Suplemento.FragmentSuplementoU_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.U_Suplemento.FragmentSuplementoU_B;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.V_Suplemento.FragmentSuplementoV_A;
import com.dalnetor.homeworkoutnoequipments.Tools.Suplementos.V_Suplemento.FragmentSuplementoV_B;

/**
 * The supplements screen: every supplement page, in letter order, each reached by its numbered tab
 * or by a swipe.
 */
public class SuplementosActivity extends TabsActivity {

    /**
     * Runs on each creation of the activity, including recreation after a configuration change, so
     * the whole page list is rebuilt each time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before showPages so the activity is set up before setContentView
        // inflates the tabs layout.
        super.onCreate(savedInstanceState);
        // Forty-six pages in all, from FragmentSuplementoB_E at index 0 to FragmentSuplementoV_B
        // at index 45. FragmentPagerAdapter looks for a fragment already held under the tag for a
        // position before it calls getItem, so after recreation the restored fragments are shown
        // and the new instances made here for those positions go unused. Inserting a page shifts
        // every later page's index and tab number.
        Fragment[] pages = {
                new FragmentSuplementoB_E(), new FragmentSuplementoB_F(),
                new FragmentSuplementoC_A(), new FragmentSuplementoC_B(),
                new FragmentSuplementoC_C(), new FragmentSuplementoC_D(),
                new FragmentSuplementoE_A(), new FragmentSuplementoE_B(),
                new FragmentSuplementoF_A(), new FragmentSuplementoF_B(),
                new FragmentSuplementoG_A(), new FragmentSuplementoG_B(),
                new FragmentSuplementoH_A(), new FragmentSuplementoH_B(),
                new FragmentSuplementoH_C(), new FragmentSuplementoI_A(),
                new FragmentSuplementoI_B(), new FragmentSuplementoI_C(),
                new FragmentSuplementoI_D(), new FragmentSuplementoJ_A(),
                new FragmentSuplementoJ_B(), new FragmentSuplementoK_A(),
                new FragmentSuplementoK_B(), new FragmentSuplementoL_A(),
                new FragmentSuplementoL_B(), new FragmentSuplementoL_C(),
                new FragmentSuplementoM_A(), new FragmentSuplementoM_B(),
                new FragmentSuplementoN_A(), new FragmentSuplementoN_B(),
                new FragmentSuplementoN_C(), new FragmentSuplementoO_A(),
                new FragmentSuplementoO_B(), new FragmentSuplementoP_A(),
                new FragmentSuplementoP_B(), new FragmentSuplementoQ_A(),
                new FragmentSuplementoQ_B(), new FragmentSuplementoR_A(),
                new FragmentSuplementoR_B(), new FragmentSuplementoR_C(),
                new FragmentSuplementoS_A(), new FragmentSuplementoS_B(),
                new FragmentSuplementoU_A(), new FragmentSuplementoU_B(),
                new FragmentSuplementoV_A(), new FragmentSuplementoV_B()
        };
        // Sized from pages.length so there is exactly one title per page, which showPages needs
        // because it reads both arrays at the same position.
        CharSequence[] tabTitles = new CharSequence[pages.length];
        for (int i = 0; i < pages.length; i++) {
            // Tabs count from 1, not 0: index 0 (FragmentSuplementoB_E) gets "1", index 33
            // (FragmentSuplementoP_A) gets "34" and index 45 (FragmentSuplementoV_B) gets "46".
            // The titles are plain digits rather than string resources, so they read the same in
            // every locale.
            tabTitles[i] = String.valueOf(i + 1);
        }
        // After this the tab strip holds all 46 numbered tabs and a swipe moves through the pages
        // in array order. FragmentSuplementoP_A, for one, hides its bottom banner only when the
        // monthly flag in MyPref is true.
        showPages(R.string.suplementos, pages, tabTitles);
    }
}
