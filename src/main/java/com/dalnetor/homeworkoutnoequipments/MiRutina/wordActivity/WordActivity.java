package com.dalnetor.homeworkoutnoequipments.MiRutina.wordActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetor.homeworkoutnoequipments.R;
import com.felipecsl.gifimageview.library.GifImageView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;

/**
 * Shows the exercise that a page wrote to "spWords": its name, muscle, GIF and description, a
 * notes field kept in "spWords" under the exercise's own editText key, and a button that opens its
 * YouTube video.
 */
public class WordActivity extends AppCompatActivity {

    private SharedPreferences mSharedPreferences;
    private EditText mNotes;
    private String mNotesKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        int word = mSharedPreferences.getInt("word", 0);
        setTitle(word);
        ((TextView) findViewById(R.id.txtWord)).setText(word);
        ((TextView) findViewById(R.id.txtPos)).setText(mSharedPreferences.getInt("pos", 0));
        ((TextView) findViewById(R.id.txtTexto)).setText(mSharedPreferences.getInt("texto", 0));
        try {
            GifImageView gif = findViewById(R.id.gifWord);
            gif.setBytes(IOUtils.toByteArray(getAssets().open(mSharedPreferences.getString("gif", ""))));
            gif.startAnimation();
        } catch (IOException e) {
            // No GIF for this exercise: the rest of the page still shows.
        }

        mNotesKey = mSharedPreferences.getString("editText", "");
        mNotes = findViewById(R.id.editNotes);
        mNotes.setText(mSharedPreferences.getString(mNotesKey, ""));

        final String video = mSharedPreferences.getString("video", "");
        findViewById(R.id.btnVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video)));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSharedPreferences.edit().putString(mNotesKey, mNotes.getText().toString()).apply();
    }
}
