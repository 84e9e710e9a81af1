// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public final class StringArgument {
    private StringArgument() {}

    /** One word of letters, digits and _ - . + */
    public static ArgumentType<String> word() { return w -> w.matches("[0-9A-Za-z_\\-.+]+") ? w : null; }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
}
