/*
 * Converts a CardEntityWrapper to and from a JSON object with Gson, writing its md string beside
 * the serialized entity. On reading, md picks the concrete class the entity is decoded into, so
 * the two fields must travel together.
 */
package com.lorbedor.presentation.util.cardloader.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.util.cardloader.CardEntityWrapper;

import java.lang.reflect.Type;

public class CardEntityWrapperSerialization implements JsonSerializer<CardEntityWrapper>, JsonDeserializer<CardEntityWrapper> {

    @Override
    public JsonElement serialize(CardEntityWrapper src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("md", src.md);
        // context.serialize works from the entity's runtime class and writes no type marker, so md
        // is the only record of which class the entity was.
        jsonObject.add("entity", context.serialize(src.entity));
        return jsonObject;
    }

    @Override
    public CardEntityWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // The object must carry an "md" key; get returns null for a missing key.
        String md = jsonObject.get("md").getAsString();
        Object entity = null;
        JsonElement stmElement = jsonObject.get("entity");
        // "post" and "vote" both decode to Post; any other md leaves entity null, and the wrapper
        // is still built with that md.
        switch (md) {
            case "task":
                // The anonymous TypeToken subclass captures the Type for Task, which Gson uses to
                // pick the adapter that decodes the entity.
                entity = context.deserialize(stmElement, new TypeToken<Task>() {
                }.getType());
                break;
            case "post":
            case "vote":
                entity = context.deserialize(stmElement, new TypeToken<Post>() {
                }.getType());
                break;
            case "calendar":
                entity = context.deserialize(stmElement, new TypeToken<ScheduleDetail>() {
                }.getType());
                break;
            case "kcfile":
                entity = context.deserialize(stmElement, new TypeToken<Node>() {
                }.getType());
                break;
        }
        return new CardEntityWrapper(md, entity, false);
    }
}
