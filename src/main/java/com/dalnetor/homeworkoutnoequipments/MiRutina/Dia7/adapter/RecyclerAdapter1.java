package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia7.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.material.snackbar.Snackbar;
import com.dalnetor.homeworkoutnoequipments.MiRutina.model.Word;
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler7;
import com.dalnetor.homeworkoutnoequipments.MiRutina.utility.SharedPreference;
import com.dalnetor.homeworkoutnoequipments.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Provides access to the underlying data
 */
public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {
    /**
     * Each adapter keeps its own listener, so every page answers row clicks with its own list.
     */
    ClickListener clickListener;
    public List<Word> favouriteWords = new ArrayList<Word>();
    SharedPreference mSharedPreference;
    // The items to display in RecyclerView
    private List<Word> wordsList;
    int mPreviousPosition = -1;
    Context mContext;
    DBSQLiteHandler7 dbHandler;
    public ArrayList<Word> wordsListDB = new ArrayList<>();


    // Constructor that allows the Activity/Fragment to pass the list of words
    public RecyclerAdapter1(Context context, List<Word> wordsList) {
        this.wordsList = wordsList;
        mContext = context;
        dbHandler = new DBSQLiteHandler7(mContext);
        // The cast requires the caller to pass an ArrayList, otherwise it throws
        // ClassCastException. This is the same list object as wordsList, and setFilter does not
        // update it.
        wordsListDB = (ArrayList<Word>) wordsList;
    }


    @NonNull
    @Override
    public ItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Using the inflater to create the ViewHolder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Define the layout
        int idLayoutListRow = R.layout.list_row_mirutina;
        // Create the View inflating the Layout
        View view = inflater.inflate(idLayoutListRow, parent, false);
        // Return the view wrapped in ItemsViewHolder
        return new ItemsViewHolder(view);
    }


    // Associates the viewHolder with each position in the list
    @Override
    public void onBindViewHolder(@NonNull ItemsViewHolder viewHolder, int position) {
        // Holders are recycled, so the texts, the gif and the button tag must all be set again on
        // each bind.
        Word word = wordsList.get(position);
        // From ItemsViewHolder
        viewHolder.txtViewWord.setText(word.getWord());
        viewHolder.txtViewPOS.setText(word.getPartOfSpeech());
        // Load the gif from the assets
        // The gif is read from assets on every bind, and its stream closed. If the asset can't be
        // opened, the exception is dropped and the row is bound without new gif bytes.
        try (InputStream gifStream = mContext.getAssets().open(wordsList.get(position).getGif())) {
            byte[] bytes = IOUtils.toByteArray(gifStream);
            viewHolder.gif.setBytes(bytes);
            viewHolder.gif.startAnimation();
        } catch (IOException e) {
        }
        // Show the delete or add icon depending on whether the word is saved
        if (checkFavouriteItem(word)) {
            Drawable imgFavouriteFilled = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            imgFavouriteFilled.setBounds(0, 0, 24, 24);
            viewHolder.imgButtonFavourite.setBackground(imgFavouriteFilled);
            viewHolder.imgButtonFavourite.setTag("filled");
            viewHolder.starred = true;
        } else {
            Drawable imgFavouriteEmpty = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            imgFavouriteEmpty.setBounds(0, 0, 24, 24);
            viewHolder.imgButtonFavourite.setBackground(imgFavouriteEmpty);
            viewHolder.imgButtonFavourite.setTag("empty");
            viewHolder.starred = false;
        }
    }


    /**
     * Return the size of the data set
     *
     * @return the number of words
     */
    @Override
    public int getItemCount() {
        return wordsList.size();
    }


    /**
     * Calls dbHandler.getWords() on every call, which means once per bound row. Two entries match
     * when their getWord() values are equal. A null result counts as not saved.
     */
    public boolean checkFavouriteItem(Word checkWord) {
        boolean check = false;
        List<Word> favorites = dbHandler.getWords();
        if (favorites != null) {
            for (Word word : favorites) {
                if (word.getWord() == checkWord.getWord()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }


    // Setter for listener
    public void setListener(RecyclerAdapter1.ClickListener clickListener) {
        this.clickListener = clickListener;
    }




    /**
     * Replaces the list reference and redraws every row. Positions passed to later clicks index
     * newList.
     */
    public void setFilter(List<Word> newList) {
        wordsList = newList;
        notifyDataSetChanged();
    }

    /**
     * Interface definition for a callback to be invoked when an item in the RecyclerView has
     * been clicked.
     */
    public interface ClickListener {

        /**
         * Called when the view within the RecyclerView has been clicked.
         *
         * @param view     The view that has been clicked within the RecyclerView.
         * @param position The position of the view in the adapter.
         */
        void itemClicked(View view, int position);
    }


    /**
     * Using the ViewHolder pattern
     */
    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        GifImageView gif;
        // From layout
        TextView txtViewWord;
        TextView txtViewPOS;
        TextView txtViewIcon;
        ImageButton imgButtonFavourite;
        CardView cardView;
        /**
         * Kept per holder, not per word; every bind sets it to the row's stored state. It flips on
         * every button click.
         */
        boolean starred = false;


        /**
         * Constructor - initializes all View of the row/item
         *
         * @param itemView The inflated View of the row/item
         */
        public ItemsViewHolder(final View itemView) {
            super(itemView);
            // Obtain reference from the inflated XML
            txtViewWord = itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = itemView.findViewById(R.id.imgButton_Favourite);
            gif = itemView.findViewById(R.id.gifImageView);
            // Attach a listener
            itemView.setOnClickListener(this);
            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                // The add branch runs only when the tag is "empty" and starred is false. Any other
                // combination takes the remove branch.
                @Override
                public void onClick(View v) {
                    // Word not saved yet: add it to the routine
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && starred == false) {
                        // getAdapterPosition() returns -1 for a row no longer in the adapter, and
                        // get(-1) throws.
                        final Word word = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(word);
                        imgButtonFavourite.setTag("filled");
                        Drawable imgFavouriteFilled = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        imgFavouriteFilled.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(imgFavouriteFilled);
                        // Show a snackbar - temporary option to Undo
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    // Undo removes the word added above, wherever its row now
                                    // is, and rebinds the rows to the stored routine.
                                    @Override
                                    public void onClick(View v) {
                                        // Remove word from favorites
                                        dbHandler.removeWord(word);
                                        Drawable imgFavouriteEmpty = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        imgFavouriteEmpty.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(imgFavouriteEmpty);
                                        notifyDataSetChanged();
                                    }
                                })
                                .show();
                    } else {
                        // Word already saved: remove it and reset the button
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable imgFavouriteEmpty = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        imgFavouriteEmpty.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(imgFavouriteEmpty);
                    }
                    // Flips after either branch, so it alternates on every click regardless of
                    // which branch ran.
                    starred = !starred;
                }
            });


        }


        @Override
        public void onClick(View view) {
            // With no listener set, row taps are ignored.
            if (clickListener != null) {
                clickListener.itemClicked(view, getAdapterPosition());
            }
        }
    }
}
