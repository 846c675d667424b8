// Stand-in for Mojang's brigadier builders: one class for literal and argument nodes, and the built tree is the builders.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;
    private SuggestionProvider<S> suggestionsProvider;

    private ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public static <S> ArgumentBuilder<S> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <S> ArgumentBuilder<S> argument(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) { arguments.add(argument); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> suggests(SuggestionProvider<S> provider) { suggestionsProvider = provider; return this; }
    public List<ArgumentBuilder<S>> getArguments() { return arguments; }
    public Command<S> getCommand() { return command; }
    public Predicate<S> getRequirement() { return requirement; }

    public boolean parse(String word, CommandContext<S> context) {
        if (type == null) return word.equals(name);
        context.putArgument(name, type.parse(word));
        return true;
    }

    public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        // Case-sensitive prefix match, where brigadier lowercases both sides.
        if (type == null && name.startsWith(builder.getRemaining())) builder.suggest(name);
        // Argument nodes without a provider suggest nothing, whereas brigadier falls back to the
        // argument type's own suggestions.
        if (suggestionsProvider != null) suggestionsProvider.getSuggestions(context, builder);
    }
}
