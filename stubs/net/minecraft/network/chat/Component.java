// Stand-in for Minecraft 1.21.1's chat Component (the engine is not rebuilt here): a literal text, or a
// translation key that reads its English text from assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class Component {

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    /** The text itself, or for a translation key its English text; the key where no lang file has it. */
    public String getString() {
        String[] parts = text.split("\\.");
        InputStream lang = translatable && parts.length > 1
                ? Component.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json") : null;
        if (lang == null) {
            return text;
        }
        try (Reader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
            JsonElement english = JsonParser.parseReader(reader).getAsJsonObject().get(text);
            return english == null ? text : english.getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
