/*
 * Binds routine entries to list rows, each showing two string resources, a gif from assets and a
 * button that adds the entry to, or removes it from, the routine stored through DBSQLiteHandler2.
 * The button's state lives in three places that have to agree: the stored routine, the button's
 * tag ("empty" or "filled") and the holder's starred flag. onBindViewHolder sets all three from
 * checkFavouriteItem. Row taps are passed to the listener set with setListener, along with the
 * holder's adapter position, and setFilter swaps the list and rebinds every row.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia2.adapter;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler2;
import com.dalnetor.homeworkoutnoequipments.MiRutina.utility.SharedPreference;
import com.dalnetor.homeworkoutnoequipments.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder>{


    SharedPreference mSharedPreference;
    Context mContext;
    int mPreviousPosition = -1;

    /**
     * Kept by reference, not copied, so changes the caller makes to the list show up on the next
     * bind.
     */
    private List<Word> wordsList;
    /**
     * Each adapter keeps its own listener, so every page answers row clicks with its own list.
     */
    ClickListener clickListener;
    public List<Word> favouriteWords = new ArrayList<>();
    DBSQLiteHandler2 dbHandler;
    public ArrayList<Word> wordsListDB = new ArrayList<>();

    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtViewWord;
        TextView txtViewPOS;
        TextView txtViewIcon;
        CardView cardView;
        ImageButton imgButtonFavourite;
        /**
         * This flag belongs to the holder, not the item, and every bind sets it to the row's stored
         * state. The add branch needs both the tag "empty" and this flag false.
         */
        boolean starred = false;
        GifImageView gif;

        public ItemsViewHolder(View view) {
            super(view);
            txtViewWord = view.findViewById(R.id.txtView_Word);
            txtViewPOS = view.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = view.findViewById(R.id.imgButton_Favourite);
            gif = view.findViewById(R.id.gifImageView);

            // Taps on the favourite button go to its own listener, so they never reach this row
            // listener.
            view.setOnClickListener(this);

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Example: a row bound from a stored entry has the tag "filled" and starred
                    // true, so the tap takes the remove branch, leaving the tag "empty" and
                    // starred false.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {

                            final Word word = wordsList.get(getAdapterPosition());
                            dbHandler.addWord(word);


                        imgButtonFavourite.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(drawable);

                        // The Snackbar's action undoes the add that was just made.
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The word added above, wherever its row now is; the
                                        // rows are then rebound to the stored routine.
                                        dbHandler.removeWord(word);
                                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        drawable.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(drawable);
                                        // The tag and the flag are not reset here; the rebind sets
                                        // them through checkFavouriteItem, which after the removal
                                        // yields "empty" and false.
                                        notifyDataSetChanged();
                                    }
                                })
                                .show();

                    } else {
                        // Removes the entry currently at this holder's position.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));

                        imgButtonFavourite.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(drawable);
                    }
                    // The flag flips on both branches, so after a tap it tracks the tag the branch
                    // just set.
                    starred = !starred;
                }
            });

        }

        @Override
        public void onClick(View view) {
            // Taps made before setListener is called are dropped.
            if (clickListener != null) {
                clickListener.itemClicked(view, this.getAdapterPosition());
            }
        }
    }

    public RecyclerAdapter1(Context context, List<Word> wordsList) {
        this.wordsList = wordsList;
        this.mContext = context;
        // One database handler per adapter, created with the context the adapter was given.
        dbHandler = new DBSQLiteHandler2(mContext);
        // Makes wordsListDB the same object as wordsList, which requires the caller to pass an
        // ArrayList or the cast throws ClassCastException.
        wordsListDB = (ArrayList<Word>) wordsList;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ItemsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, final int position) {
        Word currentWord = wordsList.get(position);

        // getWord and getPartOfSpeech return ints, so setText treats them as string resource ids;
        // an id that is not a resource throws Resources.NotFoundException.
        holder.txtViewWord.setText(currentWord.getWord());
        holder.txtViewPOS.setText(currentWord.getPartOfSpeech());

        // The gif is read from assets on every bind, and its stream closed. A missing or unreadable
        // file leaves the gif view as it was, which for a recycled holder is the previous row's
        // animation.
        try (InputStream gifStream = mContext.getAssets().open(wordsList.get(position).getGif())) {
            byte[] bytes = IOUtils.toByteArray(gifStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();

        } catch (IOException ignored) {

        }

        // Queries the whole stored routine on every bind.
        if (checkFavouriteItem(currentWord)) {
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
        return wordsList.size();
    }

    /**
     * Loads every stored entry and matches on the getWord id alone, so a stored entry with the
     * same id counts as a match even if its other fields differ. A null result from the handler
     * yields false.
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

    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    /**
     * Replaces the bound list by reference and rebinds every row; the old list object is left as
     * it was.
     */
    public void setFilter(List<Word> filterWords){
        wordsList = filterWords;
        notifyDataSetChanged();
    }


}
