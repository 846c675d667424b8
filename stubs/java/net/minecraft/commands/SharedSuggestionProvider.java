// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggest(String[] candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase();
        for (String candidate : candidates) {
            // Offers prefix matches only; the game also matches text that starts after an
            // underscore.
            if (candidate.toLowerCase().startsWith(typed)) builder.suggest(candidate);
        }
        return builder.buildFuture();
    }
}
