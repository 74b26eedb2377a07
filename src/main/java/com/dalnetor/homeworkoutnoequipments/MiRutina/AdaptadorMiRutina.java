/*
 * Adapter that shows the entries of DatosMiRutina.MYRUTINA as rows, each with an image loaded by
 * Glide and a name. Each ViewHolder forwards its row clicks through ItemClickListener back to this
 * adapter. The adapter then opens one of seven FavouriteListActivity screens according to the row
 * position. For positions 0, 2, 4 and 6 it also reads subscription flags from the "MyPref"
 * preferences and may show an interstitial ad. The interstitial is built and its loading started
 * in onCreateViewHolder. A click can only come from a ViewHolder created there, so the ad object
 * exists by the time onItemClick runs.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity1;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity2;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity3;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity4;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity5;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity6;
import com.dalnetor.homeworkoutnoequipments.MiRutina.favouriteList.FavouriteListActivity7;
import com.dalnetor.homeworkoutnoequipments.R;
import com.dalnetor.homeworkoutnoequipments.Subs.SubsActivity;

public class AdaptadorMiRutina extends RecyclerView.Adapter<AdaptadorMiRutina.ViewHolder> implements ItemClickListener{

    private final Context context;
    private InterstitialAd mInterstitialAd;
    /**
     * Passed to addTestDevice when each interstitial request is built in requestNewInterstitial.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * This is the same file name as MiRutina1Frag1.PREF_FILE, so the adapter and that fragment
     * read the same subscription flags.
     */
    public static final String PREF_FILE = "MyPref"; // name of preference



    /**
     * The file is obtained through the application context; a given name maps to one preferences
     * file for the whole app.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * A product ID that was never stored returns false, so a missing flag counts as not
     * subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String productID)
    {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(productID,false);
    }

    public void saveSubscribeItemValueToPref(String skuId, boolean isBought)
    {
        SharedPreferences.Editor editor= getPreferenceEditObject();
        // commit writes synchronously before this method returns.
        editor.putBoolean(skuId,isBought).commit();
    }

    /**
     * The position comes from getAdapterPosition. A value outside 0 to 6, such as -1 when the row
     * has no position, matches no case and does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch(position)
        {
            case 0:
                // The target screen is started first; the subscription check follows.
                Intent intent = new Intent(getContext(), FavouriteListActivity1.class);
                context.startActivity(intent);

                // Whether the ad shows depends on the monthly flag alone. When it is false,
                // including when it was never stored, the interstitial is shown. When it is true,
                // no ad is shown whatever the biyearly and yearly flags hold.
                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)==true){
                    if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)==true){
                        getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                    }
                }else {
                    mInterstitialAd.isLoaded();
                    mInterstitialAd.show();
                }
                break;

            // Positions 1, 3 and 5 open their screen with no subscription check and no ad.
            case 1:
                Intent intent2 = new Intent(getContext(), FavouriteListActivity2.class);
                context.startActivity(intent2);
                break;

            case 2:
                Intent intent3 = new Intent(getContext(), FavouriteListActivity3.class);
                context.startActivity(intent3);

                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)==true){
                    if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)==true){
                        getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                    }
                }else{
                    mInterstitialAd.isLoaded();
                    mInterstitialAd.show();
                }
                break;

            case 3:
                Intent intent4 = new Intent(getContext(), FavouriteListActivity4.class);
                context.startActivity(intent4);
                break;

            case 4:
                Intent intent5 = new Intent(getContext(), FavouriteListActivity5.class);
                context.startActivity(intent5);

                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)==true){
                    if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)==true){
                        getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                    }
                }else{
                    mInterstitialAd.isLoaded();
                    mInterstitialAd.show();
                }
                break;

            case 5:
                Intent intent6 = new Intent(getContext(), FavouriteListActivity6.class);
                context.startActivity(intent6);
                break;

            case 6:
                Intent intent7 = new Intent(getContext(), FavouriteListActivity7.class);
                context.startActivity(intent7);

                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)==true){
                    if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)==true){
                        getSubscribeItemValueFromPref(SubsActivity.yearlyId);
                    }
                }else{
                    mInterstitialAd.isLoaded();
                    mInterstitialAd.show();
                }
                break;
        }
    }

    /**
     * Builds a request that registers DEVICE_ID as a test device and starts loading into the
     * current interstitial. It is called once at creation and again after every close, so a fresh
     * ad starts loading for the next show.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Holds the name and image views of one row and reports clicks on the whole row to the
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView nombre;
        public ImageView imagen;
        public ItemClickListener listener;

        public ViewHolder(View itemView,ItemClickListener listener) {
            super(itemView);
            nombre = itemView.findViewById(R.id.nombre);
            imagen = itemView.findViewById(R.id.image);

            itemView.setOnClickListener(this);
            this.listener=listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at click time, not the position it had
            // when it was bound.
            listener.onItemClick(v,getAdapterPosition());
        }
    }

    public Context getContext() {
        return context;
    }

    public AdaptadorMiRutina(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is the size of the static list, seven entries, which lines up with switch
        // cases 0 to 6 in onItemClick.
        return DatosMiRutina.MYRUTINA.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mirutina, parent, false);
        // Every new view holder replaces this field, so clicks use the most recently created
        // interstitial.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getContext().getResources().getString(R.string.interstitial_ad_unit_id));
        // On close, a new load is requested, because an interstitial is shown only once per load.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        // Passing this as the listener routes every row click to onItemClick.
        return new ViewHolder(v, this);    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes MYRUTINA directly. The image is a drawable resource ID for Glide,
        // and the name is a string resource ID.
        DatosMiRutina rutina = DatosMiRutina.MYRUTINA.get(position);
        Glide.with(holder.itemView.getContext()).load(rutina.getImagen()).into(holder.imagen);
        holder.nombre.setText(rutina.getNombre());
    }

}
