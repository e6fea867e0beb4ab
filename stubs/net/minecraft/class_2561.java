/*
 * Stand-in for Minecraft's Text: literal or translatable, with a colour and appended texts. A
 * translatable text shows its entry in LANGUAGE, the loaded language file, or its raw key.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String content;
    private final boolean translatable;
    private class_124 formatting;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The text as shown, its colour as a legacy § code. */
    public String getString() {
        StringBuilder shown = new StringBuilder(formatting == null ? "" : "§" + formatting.code);
        shown.append(translatable ? LANGUAGE.getOrDefault(content, content) : content);
        siblings.forEach(sibling -> shown.append(sibling.getString()));
        return shown.toString();
    }
}
