/*
 * Binds exercise rows for a routine list and lets each row be added to or removed from a stored
 * routine held through DBSQLiteHandler5. Each bind shows the Word's two text resources, plays its
 * GIF from the app assets, and picks the add or delete icon by asking the database whether the
 * word is stored. The favourite button's click handler changes the database, the button's tag and
 * the holder's starred flag, and offers an undo in a Snackbar after an add. Taps elsewhere on the
 * row go to the ClickListener set by the hosting page, along with the row's adapter position.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia5.adapter;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler5;
import com.dalnetor.homeworkoutnoequipments.MiRutina.utility.SharedPreference;
import com.dalnetor.homeworkoutnoequipments.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Custom class adapter to store and process the recyclerview
 */
public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {

    /**
     * Same instance as the caller's list until setFilter replaces it. Both bind and click index it
     * by adapter position.
     */
    private List<Word> wordsList;
    public List<Word> favouriteWords = new ArrayList<>();
    Context mContext;
    int mPreviousPosition = -1;
    SharedPreference mSharedPreference;
    /**
     * Queried on every bind through checkFavouriteItem and written by the favourite button.
     */
    DBSQLiteHandler5 dbHandler;
    /**
     * Replaced in the constructor by the caller's list itself, so the ArrayList created here is
     * discarded.
     */
    public ArrayList<Word> wordsListDB = new ArrayList<Word>();

    /**
     * Each adapter keeps its own listener, so every page answers row clicks with its own list.
     */
    ClickListener clickListener;

    /**
     * Implemented by the hosting fragment, which receives the row's adapter position.
     */
    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    public RecyclerAdapter1(Context context, List<Word> rWordsList) {
        this.wordsList = rWordsList;
        this.mContext = context;
        dbHandler = new DBSQLiteHandler5(mContext);
        // The caller's list must be an ArrayList or this cast throws ClassCastException. It is
        // stored as the same object, not a copy.
        wordsListDB = (ArrayList<Word>) rWordsList;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflation, so the row picks up the RecyclerView's
        // theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {
        Word word = wordsList.get(position);


        // getWord and getPartOfSpeech return ints, so setText(int) treats them as string resource
        // ids.
        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());

        // The asset's stream is closed after the read. If the asset is missing or unreadable, the
        // GIF view is left unchanged and the row still binds.
        try (InputStream gifStream = mContext.getAssets().open(wordsList.get(position).getGif())) {
            // Reads the whole file into memory, then hands the bytes to the view and starts
            // playback.
            byte[] bytes = IOUtils.toByteArray(gifStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException ignored) {
        }

        // The tag "filled" or "empty" and the holder's starred flag mirror the stored favourite
        // state. The click handler reads them to choose between adding and removing.
        if (checkFavouriteItem(word)) {
            // A word already in the routine shows ic_delete, so the next tap on its button removes
            // it.
            Drawable icon = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.ic_delete,null);
            icon.setBounds( 0, 0, 24, 24 );
            holder.imgButtonFavourite.setBackground(icon);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        } else {
            Drawable icon = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.ic_add,null);
            icon.setBounds( 0, 0, 24, 24 );
            holder.imgButtonFavourite.setBackground(icon);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }
    }

    @Override
    public int getItemCount() {
        return wordsList.size();
    }

    /**
     * Loads every stored word on each call, so each bind does one database read. Words match when
     * getWord() returns the same int, so two Word objects with the same name resource count as one
     * item. Returns false when the store returns null or an empty list.
     */
    public boolean checkFavouriteItem(Word checkWord) {
        boolean check = false;
        ArrayList<Word> words = dbHandler.getWords();
        if (words != null) {
            for (Word word : words) {
                if (word.getWord() == checkWord.getWord()) {
                    check = true;
                    break;
                }
            }
        }

        return check;
    }


    /**
     * Called by the fragment right after the adapter is built. While no listener is set, row taps
     * are ignored.
     */
    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Custom viewholder to hold the view of each individual row item
     */
    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtViewWord, txtViewIcon, txtViewPOS;
        CardView cardView;
        ImageButton imgButtonFavourite;
        GifImageView gif;
        boolean starred = false;

        public ItemsViewHolder(View view) {
            super(view);
            txtViewWord = view.findViewById(R.id.txtView_Word);
            txtViewPOS = view.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = view.findViewById(R.id.imgButton_Favourite);
            gif = view.findViewById(R.id.gifImageView);

            // The whole row forwards taps to onClick below. The favourite button has its own
            // listener and consumes its own taps, so they do not reach the row.
            view.setOnClickListener(this);

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds only when the tag reads "empty" and starred is false, both set in
                    // onBindViewHolder; any other combination takes the remove branch. Example: a
                    // freshly bound, unstored row has tag "empty" and starred false, so the first
                    // tap adds it. The flip below then makes starred true, so a second tap removes
                    // it.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        // Held in a final local so the undo action below removes this same Word.
                        final Word word = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(word);
                        imgButtonFavourite.setTag("filled");

                        Drawable icon = ResourcesCompat.getDrawable(v.getResources(),R.drawable.ic_delete,null);
                        icon.setBounds( 0, 0, 24, 24 );
                        imgButtonFavourite.setBackground(icon);

                        final Snackbar snackbar = Snackbar.make(v, R.string.addToRoutine,Snackbar.LENGTH_LONG);
                        snackbar.setAction(R.string.eliminar, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Removes the word added above, wherever its row now is, and
                                // rebinds the rows to the stored routine.
                                dbHandler.removeWord(word);

                                Drawable icon = ResourcesCompat.getDrawable(v.getResources(),R.drawable.ic_add,null);
                                icon.setBounds( 0, 0, 24, 24 );
                                imgButtonFavourite.setBackground(icon);
                                // Rebinding restores tag and starred from the database for every
                                // row, since this action does not reset them on the holder.
                                notifyDataSetChanged();
                            }
                        }).show();

                    } else {
                        // Removes the Word at the row's current adapter position. The tag and icon
                        // are reset on this holder without a rebind.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");

                        Drawable icon = ResourcesCompat.getDrawable(v.getResources(),R.drawable.ic_add,null);
                        icon.setBounds( 0, 0, 24, 24 );
                        imgButtonFavourite.setBackground(icon);
                    }
                    // Flipped after either branch, so an add leaves it true and a remove from a
                    // bound, stored row leaves it false.
                    starred = !starred;


                }
            });

        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it reflects any moves since bind. The listener
            // receives the row view and that position.
            if (clickListener != null)
                clickListener.itemClicked(v, getAdapterPosition());
        }


    }

    /**
     * Swaps in a new list reference and rebinds every row. wordsListDB still refers to the list
     * given to the constructor.
     */
    public void setFilter(List<Word> newWordsList) {
        wordsList = newWordsList;
        notifyDataSetChanged();

    }

}
