// Stand-in for Mojang's brigadier CommandDispatcher: word-by-word parsing, first whole branch wins, and completion.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> commands = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) { commands.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        // Splits on single spaces and returns the first branch that matches every word, whereas
        // brigadier reads with a StringReader and ranks all matching branches.
        ArgumentBuilder<S> end = find(commands, input.split(" ", -1), 0, context);
        if (end == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return end.getCommand().run(context);
    }

    private ArgumentBuilder<S> find(List<ArgumentBuilder<S>> nodes, String[] words, int i, CommandContext<S> context) {
        for (ArgumentBuilder<S> node : nodes) {
            if (!node.getRequirement().test(context.getSource()) || !node.parse(words[i], context)) continue;
            if (i == words.length - 1 && node.getCommand() != null) return node;
            ArgumentBuilder<S> end = i < words.length - 1 ? find(node.getArguments(), words, i + 1, context) : null;
            if (end != null) return end;
        }
        return null;
    }

    /**
     * Takes raw text and a source, where brigadier takes the ParseResults from parse.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        SuggestionsBuilder builder = new SuggestionsBuilder(input, input.length() - words[words.length - 1].length());
        suggest(commands, words, 0, new CommandContext<>(source), builder);
        return builder.buildFuture();
    }

    private void suggest(List<ArgumentBuilder<S>> nodes, String[] words, int i, CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S> node : nodes) {
            if (!node.getRequirement().test(context.getSource())) continue;
            if (i == words.length - 1) node.listSuggestions(context, builder);
            else if (node.parse(words[i], context)) suggest(node.getArguments(), words, i + 1, context, builder);
        }
    }
}
