/*
 * Runs the mod outside the game and prints what it shows. It loads the mod for the client and
 * prints the name and icon of its creative tab. It puts the tab's first four items on a new server
 * player and posts one player post-tick event. It then prints each tab item's id and its Shift
 * tooltip lines. Last, it registers the client commands into a fresh dispatcher and runs the
 * program arguments, joined by spaces, as one command, printing the replies or the syntax error.
 */
package selvalor.patronage.example;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import selvalor.patronage.Patronage;

/**
 * Plays the host's part: loads the mod as the client does, lists its tab, wears its armor for one
 * tick, prints the tooltips with Shift held and runs the program arguments as one client command.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // This call fills the registries and attaches the event listeners, so it must come before
        // every lookup and post below.
        ModLoader.load(Patronage.class, Dist.CLIENT);
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(
                ResourceLocation.fromNamespaceAndPath(Patronage.MOD_ID, "patronage_items"));
        System.out.println("Tab " + tab.getDisplayName().getString() + ", icon "
                + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()));

        List<ItemStack> pieces = tab.getDisplayItems();
        ServerPlayer player = new ServerPlayer(new Level());
        // Slot i takes the tab's i-th item, so the tab's order decides which piece goes in which
        // slot. A tab with fewer than four items makes pieces.get throw.
        EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
        for (int i = 0; i < slots.length; i++) {
            player.setItemSlot(slots[i], pieces.get(i));
        }
        // One post-tick event lets the tick handlers of the worn pieces run once for this player.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));

        // The tooltip code reads this static flag, so every tooltip below is built in its Shift
        // form with progress lines. The flag is never reset.
        Screen.shiftDown = true;
        for (ItemStack piece : pieces) {
            System.out.println(BuiltInRegistries.ITEM.getKey(piece.getItem()));
            List<Component> lines = new ArrayList<>();
            piece.getItem().appendHoverText(piece, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
            lines.forEach(line -> System.out.println("  " + line.getString()));
        }

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // The new dispatcher starts empty, and posting the registration event is how the mod's
        // commands get added to it.
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        String command = String.join(" ", args);
        System.out.println("> " + command);
        try {
            // The command sends each reply to the source's callback, which prints the reply's
            // text.
            dispatcher.execute(command, new CommandSourceStack(reply -> System.out.println(reply.getString())));
        } catch (CommandSyntaxException e) {
            // Only parse and syntax failures are caught; any other exception ends main.
            System.out.println("Error: " + e.getMessage());
        }
    }
}
