/*
 * Binds each exercise in a list to a row that shows the texts from getWord and getPartOfSpeech, an
 * animated gif read from assets, and a button that adds the exercise to or removes it from a
 * routine stored through DBSQLiteHandler3. On every bind the adapter asks the database whether the
 * exercise is stored, then sets the button's icon, its tag and the holder's starred flag from that
 * answer. The button handler reads the tag and the flag to choose between add and remove, and
 * offers an undo Snackbar after an add. Taps elsewhere on a row go to the ClickListener along with
 * the row's adapter position.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia3.adapter;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler3;
import com.dalnetor.homeworkoutnoequipments.MiRutina.utility.SharedPreference;
import com.dalnetor.homeworkoutnoequipments.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {
    /**
     * Holds the caller's list object itself, so changes the caller makes show up here until
     * setFilter swaps it.
     */
    private List<Word> wordsList;
    Context mContext;
    SharedPreference mSharedPreference;
    public List<Word> favouriteWords = new ArrayList<>();
    int mPreviousPosition = -1;
    /**
     * Reassigned in the constructor to the caller's list, so it points to the same list as
     * wordsList rather than holding a copy. The cast requires the caller to pass an ArrayList.
     */
    public ArrayList<Word> wordsListDB = new ArrayList<>();

    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtViewWord;
        TextView txtViewIcon;
        TextView txtViewPOS;
        ImageButton imgButtonFavourite;
        /**
         * This flag flips on every press and is kept per holder. onBindViewHolder sets it to the
         * row's stored state, so it does not carry over when the holder is reused.
         */
        boolean starred = false;
        GifImageView gif;
        CardView cardView;

        public ItemsViewHolder(View view) {
            super(view);
            txtViewWord = view.findViewById(R.id.txtView_Word);
            txtViewPOS = view.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = view.findViewById(R.id.imgButton_Favourite);
            gif = view.findViewById(R.id.gifImageView);

            view.setOnClickListener(this);

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adds only when the tag is "empty" and starred is false; any other
                    // combination removes. Trace: a row bound as not stored starts as
                    // "empty"/false; the first press adds and leaves "filled"/true; the second
                    // press removes and leaves "empty"/false.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        // Kept final so the undo action removes this exact object, even if rows
                        // shift before it is tapped.
                        final Word word = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(word);

                        imgButtonFavourite.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(drawable);
                        // The Snackbar action removes this word again, wherever its row now is,
                        // and rebinds the rows to the stored routine.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dbHandler.removeWord(word);
                                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        drawable.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(drawable);
                                        notifyDataSetChanged();

                                    }
                                }).show();

                    } else {
                        // Removes whatever word sits at the row's current position.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(drawable);
                    }

                    if (starred) {
                        starred = false;
                    } else {
                        starred = true;
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            // With no listener set, row taps are ignored.
            if(clickListener != null) {
                clickListener.itemClicked(view, getAdapterPosition());
            }
        }
    }
    /**
     * One database handler per adapter, created in the constructor from the context passed there.
     */
    DBSQLiteHandler3 dbHandler;

    public RecyclerAdapter1(Context context, List<Word> wordsList) {
        this.wordsList = wordsList;
        this.mContext = context;

        // The same context is used later for asset and resource lookups in onBindViewHolder.
        dbHandler = new DBSQLiteHandler3(mContext);
        wordsListDB = (ArrayList<Word>) wordsList;
    }

    /**
     * Each adapter keeps its own listener, so every page answers row clicks with its own list.
     */
    ClickListener clickListener;

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder inflates list_row_mirutina; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);

        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemsViewHolder holder, int position) {
        // getWord and getPartOfSpeech return resource ids, so setText looks up the string instead
        // of showing the number.
        Word word = wordsList.get(position);

        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());
        byte[] gifByte;
        // The gif is read from assets by name on every bind, and its stream closed. A missing file
        // is swallowed, leaving whatever gif the reused holder already showed.
        try (InputStream gifStream = mContext.getAssets().open(wordsList.get(position).getGif())) {
            gifByte = IOUtils.toByteArray(gifStream);
            holder.gif.setBytes(gifByte);
            holder.gif.startAnimation();
        }catch (IOException e){

        }

        // Both branches set the icon, the tag and starred, so a reused holder never keeps the
        // state of the row it showed before.
        if (checkFavouriteItem(word)) {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(drawable);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(drawable);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list was most recently set, by the constructor or by setFilter.
        return wordsList.size();
    }

    /**
     * Reads the full stored list on each call and matches on getWord, the name resource id,
     * comparing ints with ==. A stored word with the same id counts as a match even if its other
     * fields differ, and a null result counts as nothing stored. For example, the row for
     * R.string.z02 shows as stored once any stored word has that id.
     */
    public boolean checkFavouriteItem(Word checkWord) {
        boolean check = false;
        List<Word> favourites = dbHandler.getWords();
        if (favourites != null) {
            for (Word word : favourites) {
                if (word.getWord() == checkWord.getWord()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    /**
     * Replaces the list reference instead of copying it, so the adapter stops sharing the list
     * given to the constructor; every row is then rebound.
     */
    public void setFilter(List<Word> listItems) {
        wordsList = listItems;
        notifyDataSetChanged();
    }

}
