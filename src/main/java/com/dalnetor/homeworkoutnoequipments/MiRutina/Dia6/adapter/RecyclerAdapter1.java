/*
 * Shows the exercises of a day-6 page as cards, each with its name, muscle, animated GIF and an
 * add or remove button, and keeps that button in step with the routine stored by DBSQLiteHandler6.
 * On each bind the adapter asks the database whether the exercise is stored, then sets the
 * button's icon, its tag and the holder's starred flag to match. The button's click handler reads
 * those values to add or remove the exercise, and it offers an undo after an add. A tap elsewhere
 * on the card passes the row's position to the listener given to setListener. setFilter replaces
 * the list that binding and both click handlers index into.
 */
package com.dalnetor.homeworkoutnoequipments.MiRutina.Dia6.adapter;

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
import com.dalnetor.homeworkoutnoequipments.MiRutina.sqlite.DBSQLiteHandler6;
import com.dalnetor.homeworkoutnoequipments.MiRutina.utility.SharedPreference;
import com.dalnetor.homeworkoutnoequipments.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Binds Word rows and toggles each row's membership in the routine stored through DBSQLiteHandler6.
 */
public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {

    Context mContext;
    SharedPreference mSharedPreference;
    public List<Word> favouriteWords = new ArrayList<>();
    int mPreviousPosition = -1;
    /**
     * Holds the same list object the constructor receives, so it stays the full list after
     * setFilter replaces wordsList. The cast requires the caller to pass an ArrayList.
     */
    public ArrayList<Word> wordsListDB = new ArrayList<>();
    /**
     * This is the list being shown. getItemCount, binding and both click handlers index into it by
     * adapter position.
     */
    private List<Word> wordsList;
    /**
     * Opened once per adapter on the day-6 database, and every check, add and remove goes through
     * it.
     */
    DBSQLiteHandler6 dbHandler;
    /**
     * Each adapter keeps its own listener, so every page answers row clicks with its own list.
     */
    ClickListener clickListener;

    public RecyclerAdapter1(Context context, List<Word> wordList) {
        wordsList = wordList;
        mContext = context;
        dbHandler = new DBSQLiteHandler6(mContext);
        wordsListDB = (ArrayList) wordList;
    }

    @Override
    public RecyclerAdapter1.ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter1.ItemsViewHolder holder, int position) {
        final Word word = wordsList.get(position);
        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());
        // The GIF is reread from assets on every bind, and its stream closed. A missing asset is
        // ignored, leaving whatever the recycled view last showed.
        try (InputStream gifStream = mContext.getAssets().open(wordsList.get(position).getGif())) {
            byte[] bytes = IOUtils.toByteArray(gifStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException e) {

        }
        // The tag "filled" means the word is in the routine and shows ic_delete. The tag "empty"
        // shows ic_add. The click handler reads this tag, and starred is set to match it.
        if (checkFavouriteItem(word)) {
            Drawable img = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            img.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(img);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        } else {
            Drawable img = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            img.setBounds(0, 0, 24 , 24);
            holder.imgButtonFavourite.setBackground(img);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }
    }

    @Override
    public int getItemCount() {
        return wordsList.size();
    }

    /**
     * Reads the whole stored routine from the database on each call, so every bind costs one
     * database read. It then scans for an exercise with the same name resource id, and a null
     * result counts as an empty routine. For example, with stored ids A and B, a word whose id is
     * B returns true and one whose id is C returns false.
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

    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cardView;
        TextView txtViewIcon, txtViewWord, txtViewPOS;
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
                    // An add happens only when the tag is "empty" and starred is false. starred
                    // flips on every click in either branch and is set again on every bind.
                    if ((imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty")) && starred != true) {
                        final Word word = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(word);
                        // The tag switches before the Snackbar shows, so a second tap while the
                        // Snackbar is up takes the remove branch.
                        imgButtonFavourite.setTag("filled");
                        Drawable img = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        img.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(img);
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Removes the word that was added, wherever its row
                                        // now is, and rebinds the rows to the stored routine.
                                        dbHandler.removeWord(word);
                                        Drawable img = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        img.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(img);
                                        notifyDataSetChanged();
                                    }
                                }).show();
                    } else {
                        // Reached whenever the tag is not "empty" or starred is already true. It
                        // removes the word at the row's current position and turns the button back
                        // to the add state.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable img = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        img.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(img);
                    }
                    starred = !starred;
                }

            });
        }

        @Override
        public void onClick(View v) {
            // A row tap with no listener set is dropped. The listener is read at click time, so
            // setListener may be called after the rows are bound.
            if (clickListener != null) {
                clickListener.itemClicked(v, getAdapterPosition());
            }
        }
    }

    public void setListener(RecyclerAdapter1.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    /**
     * Swaps the shown list and rebinds every row. wordsListDB keeps the original list and the
     * stored routine is untouched, so each rebound row takes its icon from the database again.
     */
    public void setFilter(List<Word> wordsModel) {
        this.wordsList = wordsModel;
        notifyDataSetChanged();
    }
}
