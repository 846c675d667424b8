// Stand-in for Mojang's brigadier Suggestion.
package com.mojang.brigadier.suggestion;

public record Suggestion(String getText) { }
