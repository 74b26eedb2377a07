package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia4.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.material.snackbar.Snackbar;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler4;
import com.dalnetor.homeworkoutnoequipments.MiRutina.utility.SharedPreference;
import com.dalnetor.homeworkoutnoequipments.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Binds routine exercises to rows with an animated GIF and an add/remove button backed by
 * DBSQLiteHandler4. Row taps go to the adapter's ClickListener.
 */
public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder>{

    Context mContext;
    DBSQLiteHandler4 dbHandler;
    public ArrayList<Word> wordsListDB = new ArrayList<>();
    private List<Word> wordsList;
    SharedPreference mSharedPreference;
    public List<Word> favouriteWords = new ArrayList<>();
    int mPreviousPosition = -1;

    public RecyclerAdapter1(Context context, List<Word> items) {
        this.wordsList = items;
        this.mContext = context;

        dbHandler = new DBSQLiteHandler4(mContext);
        // The cast requires items to be an ArrayList; any other List throws ClassCastException
        // here. wordsListDB keeps this reference even after setFilter replaces wordsList.
        wordsListDB = (ArrayList<Word>) items;
    }

    @Override
    public RecyclerAdapter1.ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new RecyclerAdapter1.ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter1.ItemsViewHolder holder, int position) {
        Word word = wordsList.get(position);
        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());
        // The GIF is read from assets by file name on every bind, and its stream closed. A failed
        // read is ignored, so a recycled row keeps the GIF it showed before.
        try (InputStream gifStream = mContext.getAssets().open(wordsList.get(position).getGif())) {
            byte[] bytes = IOUtils.toByteArray(gifStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException e) {

        }
        // Display "added to favorites" status
        if (checkFavouriteItem(word)) {
            // change the icon color
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            //noinspection ConstantConditions
            drawable.setBounds(0, 0, 24, 24);
            // The tag and starred record the state the click handler reads: "filled" for a stored
            // word, "empty" otherwise. Every bind queries the database through checkFavouriteItem.
            holder.imgButtonFavourite.setBackground(drawable);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        }
        else {
            // change the icon color
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            //noinspection ConstantConditions
            drawable.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(drawable);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }
    }

    @Override
    public int getItemCount(){
        return wordsList.size();
    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtViewWord, txtViewPOS, txtViewIcon;
        CardView cardView;
        ImageButton imgButtonFavourite;
        GifImageView gif;
        boolean starred = false;

        public ItemsViewHolder(View itemView) {
            super(itemView);
            txtViewWord = itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = itemView.findViewById(R.id.imgButton_Favourite);
            gif = itemView.findViewById(R.id.gifImageView);

            itemView.setOnClickListener(this);

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A word is added only when the tag is "empty" and starred is false; every
                    // other case removes it. starred flips on every click and belongs to the
                    // holder; every bind sets it to the word's stored state.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        final Word word = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(word);
                        imgButtonFavourite.setTag("filled");
                        // change the icon color
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(drawable);

                        Snackbar snackbar = Snackbar
                                .make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Undo removes the word added above, wherever its row
                                        // now is, and rebinds the rows to the stored routine.
                                        dbHandler.removeWord(word);
                                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        drawable.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(drawable);
                                        notifyDataSetChanged();
                                    }
                                });
                        snackbar.show();
                    }
                    else {
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        // change the icon color
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(drawable);
                    }
                    starred = !starred;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setListener has been called.
            if (clickListener != null) {
                clickListener.itemClicked(v, getAdapterPosition());
            }
        }
    }

    public boolean checkFavouriteItem(Word checkWord) {
        ArrayList<Word> words = dbHandler.getWords();
        if (words != null) {
            for (Word word : words) {
                // getWord() returns an int resource id, so two words match when they share that
                // id, whatever their other fields. A null list from getWords() means no match.
                if (word.getWord() == checkWord.getWord()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each adapter keeps its own listener, so every page answers row clicks with its own list.
     */
    ClickListener clickListener;

    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFilter(List<Word> filterdNames) {
        // After this call, getItemCount, binding and click positions all refer to the filtered
        // list.
        wordsList = filterdNames;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }
}
