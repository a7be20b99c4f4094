// Stand-in for the host's API, not the real thing.
package net.minecraft.network.chat;

/** Translatable text reads as its key, as no language is loaded. */
public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    static Component translatable(String key) {
        return () -> key;
    }
}
