// Stand-in for the game's EntityArgumentType (class_2186).
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() { return new class_2186(); }
    /**
     * Any word is taken as a player name, and no selectors are parsed.
     */
    public String parse(String word) { return word; }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9211().method_3760().getPlayer(ctx.getArgument(name, String.class));
        if (player == null)
            throw new CommandSyntaxException("No player was found");
        return player;
    }
}
