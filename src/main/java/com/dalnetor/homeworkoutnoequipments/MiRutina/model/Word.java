package com.dalnetor.homeworkoutnoequipments.MiRutina.model;

/**
 * One exercise of a day's page: its YouTube video id, its name, muscle and description as string
 * resource ids, its GIF's asset name and the preferences key of its note.
 */
public class Word {

    private final String video;
    private final int word;
    private final int partOfSpeech;
    private final String gif;
    private final int texto;
    private final String editText;

    public Word(String video, int word, int partOfSpeech, String gif, int texto, String editText) {
        this.video = video;
        this.word = word;
        this.partOfSpeech = partOfSpeech;
        this.gif = gif;
        this.texto = texto;
        this.editText = editText;
    }

    public String getVideo() {
        return video;
    }

    public int getWord() {
        return word;
    }

    public int getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getGif() {
        return gif;
    }

    public int getTexto() {
        return texto;
    }

    public String getEditText() {
        return editText;
    }
}
