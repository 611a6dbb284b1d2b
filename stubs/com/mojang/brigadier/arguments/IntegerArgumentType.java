// Stand-in for brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public Integer parse(String word) throws CommandSyntaxException {
        try {
            int value = Integer.parseInt(word);
            if (value >= min && value <= max)
                return value;
        } catch (NumberFormatException e) {
        }
        // One message covers both non-numbers and out-of-range values, unlike brigadier's separate
        // errors.
        throw new CommandSyntaxException("Expected a whole number from " + min + " to " + max + ", found " + word);
    }
}
