package com.lorbedor.presentation.util.view.input;

import android.text.TextUtils;

/**
 * One emoji of the emoji panel: its picture (id, a drawable), the text it stands for in a
 * message (character) and, for the bear stickers, the path of its animation (key). Two emoji are
 * equal when picture and text are, so the delete key can be told apart from real emoji.
 */
public class ChatEmoji {

    private int id;
    private String character;
    public String key;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatEmoji)) {
            return false;
        }
        ChatEmoji other = (ChatEmoji) o;
        return id == other.id && TextUtils.equals(character, other.character);
    }

    @Override
    public int hashCode() {
        return 31 * id + (character == null ? 0 : character.hashCode());
    }
}
