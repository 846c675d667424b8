// Stand-in for Mojang's brigadier ArgumentType; it reads one word of input.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /**
     * Gets one whole word here; brigadier's parse reads a StringReader.
     */
    T parse(String word);
}
